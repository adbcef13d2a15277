package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.ChartDrawEvent;

/**
 * A band across the chart rectangle between two values of an axis, drawn behind the series
 * or over them.
 */
public class ColorBand extends ToolAxis {

	private static final long serialVersionUID = 1L;

	private double start, end;
	private boolean drawBehind = true;
	private ChartBrush brush = new ChartBrush(null, Color.SILVER);
	private ChartPen pen = new ChartPen(null, Color.BLACK);

	/** Passes the chart on to the brush and pen. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		brush.setChart(c);
		pen.setChart(c);
	}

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

	/** True when the band is drawn on the back wall before the series. */
	public boolean getDrawBehind() {
		return drawBehind;
	}

	/** Draws the band behind the series or over them. */
	public void setDrawBehind(boolean value) {
		drawBehind = setBooleanProperty(drawBehind, value);
	}

	/** The fill of the band. */
	public ChartBrush getBrush() {
		return brush;
	}

	/** The frame of the band. */
	public ChartPen getPen() {
		return pen;
	}

	/** Draws the band before the series or after everything. */
	public void chartEvent(ChartDrawEvent e) {
		if (e.getID() != (drawBehind ? ChartDrawEvent.PAINTING : ChartDrawEvent.PAINTED))
			return;
		IGraphics3D g = chart.getGraphics3D();
		g.setBrush(brush);
		g.setPen(pen);
		g.rectangle(band(getAxis().calcPosValue(start), getAxis().calcPosValue(end)),
				drawBehind ? chart.getAspect().width3D : 0);
	}
}
