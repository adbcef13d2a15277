/*
 * Tracks, while the mouse moves over the chart rectangle, the closest point among the target
 * series. A point is found within each series, and the one with the smallest squared pixel
 * distance wins across them. At PAINTED it circles that point and draws a line to the last mouse
 * pixel. The found series, the point index and the mouse pixel persist between events.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.styles.Series;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * Circles the point of the series (of any series while none is set) nearest to the mouse,
 * with a line from the mouse to it.
 */
public class NearestPoint extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/** The radius of the circle in pixels. */
	private static final int SIZE = 10;

	private ChartPen pen = new ChartPen(Color.BLUE);
	private transient Series nearest;
	/**
	 * point is -1 while no point is circled.
	 */
	private transient int point = -1, mouseX, mouseY;

	/** Finds the point nearest to the mouse while it moves over the chart rectangle. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		if (!isMove(e))
			return c;
		Series found = null;
		int index = -1;
		// Squared distances are long so large pixel offsets cannot overflow.
		long best = Long.MAX_VALUE;
		// Outside the chart rectangle nothing is found, which clears the circle.
		if (chart.getChartRect().contains(e.getPoint()))
			for (Series s : targets()) {
				int i = nearestPoint(s, e.getX(), e.getY(), true, true);
				if (i != -1) {
					long dx = s.calcXPos(i) - e.getX(), dy = s.calcYPos(i) - e.getY();
					// Across series the smaller squared distance wins; a point 5 pixels away (25)
					// loses to one 3 pixels away (9).
					if (dx * dx + dy * dy < best) {
						best = dx * dx + dy * dy;
						found = s;
						index = i;
					}
				}
			}
		// A repaint is needed when the target changes, or when the mouse moves while a point is
		// shown, because the line's end follows the mouse.
		if (found != nearest || index != point
				|| (index != -1 && (mouseX != e.getX() || mouseY != e.getY()))) {
			nearest = found;
			point = index;
			mouseX = e.getX();
			mouseY = e.getY();
			invalidate();
		}
		return c;
	}

	/** Draws the circle, and the line, over everything. */
	public void chartEvent(ChartDrawEvent e) {
		// The count check skips a point index no longer in the series.
		if (e.getID() != ChartDrawEvent.PAINTED || nearest == null || point >= nearest.getCount())
			return;
		int x = nearest.calcXPos(point), y = nearest.calcYPos(point);
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(pen);
		// The brush is hidden so the circle is an outline only.
		g.getBrush().setVisible(false);
		g.ellipse(x - SIZE, y - SIZE, x + SIZE, y + SIZE);
		g.line(mouseX, mouseY, x, y);
	}
}
