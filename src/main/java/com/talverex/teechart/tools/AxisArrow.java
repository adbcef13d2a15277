package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.ChartDrawEvent;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * Two arrows at the ends of an axis, pointing outwards. Clicking one scrolls the axis towards
 * that end by a percent of its range.
 */
public class AxisArrow extends ToolAxis {

	private static final long serialVersionUID = 1L;

	private int length = 16;
	private int scrollPercent = 10;
	private boolean scrollInverted;
	private ChartPen pen = new ChartPen(null, Color.BLACK);
	private ChartBrush brush = new ChartBrush(null, Color.WHITE);

	/** Passes the chart on to the pen and brush. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
		brush.setChart(c);
	}

	/** The length of the arrows in pixels. */
	public int getLength() {
		return length;
	}

	/** Sets the length of the arrows in pixels. */
	public void setLength(int value) {
		length = setIntegerProperty(length, value);
	}

	/** The percent of the axis range that a click scrolls. */
	public int getScrollPercent() {
		return scrollPercent;
	}

	/** Sets the percent of the axis range that a click scrolls. */
	public void setScrollPercent(int value) {
		scrollPercent = setIntegerProperty(scrollPercent, value);
	}

	/** True when a click scrolls away from the arrow's end instead of towards it. */
	public boolean getScrollInverted() {
		return scrollInverted;
	}

	/** Sets whether a click scrolls away from the arrow's end. */
	public void setScrollInverted(boolean value) {
		scrollInverted = setBooleanProperty(scrollInverted, value);
	}

	/** The frame of the arrows. */
	public ChartPen getPen() {
		return pen;
	}

	/** The fill of the arrows. */
	public ChartBrush getBrush() {
		return brush;
	}

	/** The tail and head of the arrow at one end of the axis. */
	private Point[] arrow(boolean atStart) {
		Axis a = getAxis();
		int end = atStart ? a.getStartPos() : a.getEndPos();
		int tail = atStart ? end + length : end - length;
		return a.getHorizontal()
				? new Point[] { new Point(tail, a.getPosition()), new Point(end, a.getPosition()) }
				: new Point[] { new Point(a.getPosition(), tail), new Point(a.getPosition(), end) };
	}

	/** Whether p is on the arrow at one end. */
	private boolean onArrow(boolean atStart, Point p) {
		Point[] a = arrow(atStart);
		Rectangle r = Rectangle.fromLTRB(Math.min(a[0].x, a[1].x), Math.min(a[0].y, a[1].y),
				Math.max(a[0].x, a[1].x), Math.max(a[0].y, a[1].y));
		r.grow(length / 3, length / 3);
		return r.contains(p);
	}

	/** A press on an arrow scrolls the axis; the hand cursor shows over the arrows. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		for (int t = 0; t < 2; t++)
			if (onArrow(t == 0, e.getPoint())) {
				if (e.getID() == MouseEvent.MOUSE_PRESSED) {
					Axis a = getAxis();
					double towards = a.calcPosPoint(t == 0 ? a.getStartPos() : a.getEndPos())
							- a.calcPosPoint(t == 0 ? a.getEndPos() : a.getStartPos());
					double delta = Math.signum(towards) * (a.getMaximum() - a.getMinimum())
							* scrollPercent / 100;
					a.scroll(scrollInverted ? -delta : delta, false);
					cancelMouse();
				}
				return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
			}
		return c;
	}

	/** Draws the arrows over everything. */
	public void chartEvent(ChartDrawEvent e) {
		if (e.getID() != ChartDrawEvent.PAINTED || !getAxis().getVisible())
			return;
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(pen);
		g.setBrush(brush);
		for (int t = 0; t < 2; t++) {
			Point[] a = arrow(t == 0);
			g.arrow(true, a[0], a[1], length * 2 / 3, length / 2, 0);
		}
	}
}
