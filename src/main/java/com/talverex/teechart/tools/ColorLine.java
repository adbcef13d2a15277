/*
 * Draws a line at one axis value on PAINTED, over the series. A press inside the chart rectangle
 * and within TOLERANCE pixels grabs it and takes the event, moves while grabbed set the value from
 * the mouse pixel, and a release lets go. The cursor shows a resize shape while the mouse is near
 * or dragging.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.ChartDrawEvent;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * A line across the chart rectangle at a value of an axis, drawn over the series, which the user
 * may drag along the axis.
 */
public class ColorLine extends ToolAxis {

	private static final long serialVersionUID = 1L;

	/** Pixels from the line within which the mouse grabs it. */
	private static final int TOLERANCE = 3;

	private double value;
	private ChartPen pen = new ChartPen(Color.RED);
	/**
	 * Transient, so a drag in progress is not saved.
	 */
	private transient boolean dragging;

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

	/** Grabs, drags and lets go of the line. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		Axis a = getAxis();
		// Only the coordinate along the axis matters.
		int pos = a.getHorizontal() ? e.getX() : e.getY();
		boolean near = chart.getChartRect().contains(e.getPoint())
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

	/** Draws the line after everything. */
	public void chartEvent(ChartDrawEvent e) {
		if (e.getID() != ChartDrawEvent.PAINTED)
			return;
		int pos = getAxis().calcPosValue(value);
		// band with equal ends gives a zero-width rectangle, so the line joins its corners across
		// the chart.
		Rectangle b = band(pos, pos);
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(pen);
		g.line(b.x, b.y, b.getRight(), b.getBottom(), 0);
	}
}
