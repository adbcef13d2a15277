package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.ChartDrawEvent;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * A line across the chart rectangle at a value of an axis, which the user may drag along the
 * axis.
 */
public class ColorLine extends ToolAxis {

	private static final long serialVersionUID = 1L;

	/** Pixels from the line within which the mouse grabs it. */
	private static final int TOLERANCE = 3;

	private double value;
	private boolean allowDrag = true;
	private boolean drawBehind;
	private ChartPen pen = new ChartPen(null, Color.RED);
	private transient boolean dragging;

	/** Passes the chart on to the pen. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
	}

	/** The axis value where the line stands. */
	public double getValue() {
		return value;
	}

	/** Moves the line to an axis value. */
	public void setValue(double value) {
		if (this.value != value) {
			this.value = value;
			invalidate();
		}
	}

	/** True when the user may drag the line. */
	public boolean getAllowDrag() {
		return allowDrag;
	}

	/** Lets the user drag the line, or not. */
	public void setAllowDrag(boolean value) {
		allowDrag = setBooleanProperty(allowDrag, value);
	}

	/** True when the line is drawn on the back wall before the series. */
	public boolean getDrawBehind() {
		return drawBehind;
	}

	/** Draws the line behind the series or over them. */
	public void setDrawBehind(boolean value) {
		drawBehind = setBooleanProperty(drawBehind, value);
	}

	/** The pen of the line. */
	public ChartPen getPen() {
		return pen;
	}

	/** Grabs, drags and lets go of the line. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		Axis a = getAxis();
		int pos = a.getHorizontal() ? e.getX() : e.getY();
		boolean near = allowDrag && chart.getChartRect().contains(e.getPoint())
				&& Math.abs(pos - a.calcPosValue(value)) <= TOLERANCE;
		if (e.getID() == MouseEvent.MOUSE_PRESSED && near) {
			dragging = true;
			cancelMouse();
		} else if (e.getID() == MouseEvent.MOUSE_RELEASED)
			dragging = false;
		else if (dragging && isMove(e))
			setValue(a.calcPosPoint(pos));
		return near || dragging ? Cursor.getPredefinedCursor(a.getHorizontal()
				? Cursor.E_RESIZE_CURSOR : Cursor.N_RESIZE_CURSOR) : c;
	}

	/** Draws the line before the series or after everything. */
	public void chartEvent(ChartDrawEvent e) {
		if (e.getID() != (drawBehind ? ChartDrawEvent.PAINTING : ChartDrawEvent.PAINTED))
			return;
		int pos = getAxis().calcPosValue(value);
		Rectangle b = band(pos, pos);
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(pen);
		g.line(b.x, b.y, b.getRight(), b.getBottom(), drawBehind ? chart.getAspect().width3D : 0);
	}
}
