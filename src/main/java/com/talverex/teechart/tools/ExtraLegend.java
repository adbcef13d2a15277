/*
 * Owns a second Legend and keeps it bound to the tool's chart and series through the two setters.
 * When a series is set, the legend is painted into the chart rectangle after everything else.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.styles.Series;

/**
 * A second legend, listing the values of one series, drawn over the chart rectangle.
 */
public class ExtraLegend extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/**
	 * Built without a chart; setChart passes one to it later.
	 */
	private Legend legend = new Legend(null);

	/** Passes the chart on to the legend. */
	public void setChart(IBaseChart c) {
		// The tool registers with its chart first, then the legend gets the same chart.
		super.setChart(c);
		legend.setChart(c);
	}

	/** Sets the series whose values the legend lists. */
	public void setSeries(Series value) {
		super.setSeries(value);
		legend.setSeries(value);
	}

	/** Draws the legend over everything. */
	public void chartEvent(ChartDrawEvent e) {
		// Nothing is drawn until a series is set, so a tool with no series draws nothing.
		if (e.getID() == ChartDrawEvent.PAINTED && iSeries != null)
			legend.paint(chart.getGraphics3D(), chart.getChartRect().copy());
	}
}
