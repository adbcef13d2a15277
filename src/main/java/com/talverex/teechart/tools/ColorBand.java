/*
 * On PAINTING, before the series, converts start and end to axis pixels and lets band turn them
 * into a rectangle across the chart, drawn with the brush and pen at the chart's 3D width. Both
 * values start at 0.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.ChartDrawEvent;

/**
 * A band across the chart rectangle between two values of an axis, drawn behind the series.
 */
public class ColorBand extends ToolAxis {

	private static final long serialVersionUID = 1L;

	private double start, end;
	private ChartBrush brush = new ChartBrush(null, Color.SILVER);
	private ChartPen pen = new ChartPen(Color.BLACK);

	/** The axis value where the band starts. */
	public double getStart() {
		return start;
	}

	/** Sets the axis value where the band starts. */
	public void setStart(double value) {
		start = value;
		invalidate();
	}

	/** The axis value where the band ends. */
	public double getEnd() {
		return end;
	}

	/** Sets the axis value where the band ends. */
	public void setEnd(double value) {
		end = value;
		invalidate();
	}

	/** Draws the band on the back wall before the series. */
	public void chartEvent(ChartDrawEvent e) {
		// Other events draw nothing, so the band is drawn once per paint.
		if (e.getID() != ChartDrawEvent.PAINTING)
			return;
		IGraphics3D g = chart.getGraphics3D();
		g.setBrush(brush);
		g.setPen(pen);
		g.rectangle(band(getAxis().calcPosValue(start), getAxis().calcPosValue(end)),
				chart.getAspect().width3D);
	}
}
