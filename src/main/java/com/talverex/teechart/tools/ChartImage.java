/*
 * Draws the image on PAINTING, before the series, stretched over a rectangle: the chart rectangle,
 * or the pixel box from the series' lowest to highest X and Y when a series with points is set.
 * The rectangle is mapped through calcRect3D with the chart's 3D width.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.events.ChartDrawEvent;

import java.awt.Image;

/**
 * An image drawn behind the series: over the chart rectangle, or over the span of a series'
 * values when a series is set.
 */
public class ChartImage extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/** Holds the image, which it keeps when the chart is saved. */
	private ChartBrush brush = new ChartBrush(null);

	/** Passes the chart on to the image's brush. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		brush.setChart(c);
	}

	/** The image, or null. */
	public Image getImage() {
		return brush.getImage();
	}

	/** Sets the image; null draws nothing. */
	public void setImage(Image value) {
		brush.setImage(value);
	}

	/** Draws the image on the back of the chart before the series. */
	public void chartEvent(ChartDrawEvent e) {
		if (e.getID() != ChartDrawEvent.PAINTING || getImage() == null)
			return;
		Rectangle r = chart.getChartRect();
		// An empty series falls back to the whole chart rectangle.
		if (iSeries != null && iSeries.getCount() > 0) {
			int x0 = getHorizAxis().calcPosValue(iSeries.getMinXValue());
			int x1 = getHorizAxis().calcPosValue(iSeries.getMaxXValue());
			int y0 = getVertAxis().calcPosValue(iSeries.getMinYValue());
			int y1 = getVertAxis().calcPosValue(iSeries.getMaxYValue());
			// Sorted because a larger value can map to a smaller pixel position.
			r = Rectangle.fromLTRB(Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1),
					Math.max(y0, y1));
		}
		chart.getGraphics3D().draw(chart.getGraphics3D().calcRect3D(r, chart.getAspect().width3D),
				getImage(), false);
	}
}
