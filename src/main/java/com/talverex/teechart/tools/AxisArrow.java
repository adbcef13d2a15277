/*
 * Draws two LENGTH-pixel arrows along the axis line, one at each end pointing outward; arrow()
 * gives the same shape to drawing and to hit testing. The mouse over either arrow shows a hand,
 * and a press scrolls the axis by a tenth of its range towards the value at that end and takes the
 * event through cancelMouse. Drawing happens on PAINTED, over the series.
 */
package com.talverex.teechart.tools;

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
 * that end by a tenth of its range.
 */
public class AxisArrow extends ToolAxis {

	private static final long serialVersionUID = 1L;

	/** The length of the arrows in pixels. */
	private static final int LENGTH = 16;

	private ChartPen pen = new ChartPen(Color.BLACK);
	private ChartBrush brush = new ChartBrush(null, Color.WHITE);

	/** The tail and head of the arrow at one end of the axis. */
	private Point[] arrow(boolean atStart) {
		Axis a = getAxis();
		int end = atStart ? a.getStartPos() : a.getEndPos();
		// The tail lies LENGTH inside the end, so the head is at the end pixel: start 50 gives
		// tail 66 and head 50.
		int tail = atStart ? end + LENGTH : end - LENGTH;
		return a.getHorizontal()
				? new Point[] { new Point(tail, a.getPosition()), new Point(end, a.getPosition()) }
				: new Point[] { new Point(a.getPosition(), tail), new Point(a.getPosition(), end) };
	}

	/** Whether p is on the arrow at one end. */
	private boolean onArrow(boolean atStart, Point p) {
		Point[] a = arrow(atStart);
		Rectangle r = Rectangle.fromLTRB(Math.min(a[0].x, a[1].x), Math.min(a[0].y, a[1].y),
				Math.max(a[0].x, a[1].x), Math.max(a[0].y, a[1].y));
		// Grows by 5 pixels each way so the thin arrow is easy to hit.
		r.grow(LENGTH / 3, LENGTH / 3);
		return r.contains(p);
	}

	/** A press on an arrow scrolls the axis; the hand cursor shows over the arrows. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		// t 0 is the start arrow, t 1 the end arrow.
		for (int t = 0; t < 2; t++)
			if (onArrow(t == 0, e.getPoint())) {
				if (e.getID() == MouseEvent.MOUSE_PRESSED) {
					Axis a = getAxis();
					// The sign of the value difference gives the direction in values, even on an
					// inverted axis: on 0..100, pressing the end arrow gives 100 - 0 > 0 and
					// scrolls by +10, the start arrow by -10.
					double towards = a.calcPosPoint(t == 0 ? a.getStartPos() : a.getEndPos())
							- a.calcPosPoint(t == 0 ? a.getEndPos() : a.getStartPos());
					a.scroll(Math.signum(towards) * (a.getMaximum() - a.getMinimum()) / 10, false);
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
			// Head sizes of 10 and 8 pixels at depth 0.
			g.arrow(true, a[0], a[1], LENGTH * 2 / 3, LENGTH / 2, 0);
		}
	}
}
