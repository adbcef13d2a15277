package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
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

	private int size = 10;
	private boolean drawLine = true;
	private ChartPen pen = new ChartPen(null, Color.BLUE);
	private transient Series nearest;
	private transient int point = -1, mouseX, mouseY;

	/** Passes the chart on to the pen. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
	}

	/** The radius of the circle in pixels. */
	public int getSize() {
		return size;
	}

	/** Sets the radius of the circle in pixels. */
	public void setSize(int value) {
		size = setIntegerProperty(size, value);
	}

	/** True when a line joins the mouse and the point. */
	public boolean getDrawLine() {
		return drawLine;
	}

	/** Shows or hides the line between the mouse and the point. */
	public void setDrawLine(boolean value) {
		drawLine = setBooleanProperty(drawLine, value);
	}

	/** The pen of the circle and the line. */
	public ChartPen getPen() {
		return pen;
	}

	/** The index of the point marked, or -1. */
	public int getPoint() {
		return point;
	}

	/** Finds the point nearest to the mouse while it moves over the chart rectangle. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		if (!isMove(e))
			return c;
		Series found = null;
		int index = -1;
		long best = Long.MAX_VALUE;
		if (chart.getChartRect().contains(e.getPoint()))
			for (Series s : targets()) {
				int i = nearestPoint(s, e.getX(), e.getY(), true, true);
				if (i != -1) {
					long dx = s.calcXPos(i) - e.getX(), dy = s.calcYPos(i) - e.getY();
					if (dx * dx + dy * dy < best) {
						best = dx * dx + dy * dy;
						found = s;
						index = i;
					}
				}
			}
		if (found != nearest || index != point || (index != -1 && drawLine
				&& (mouseX != e.getX() || mouseY != e.getY()))) {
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
		if (e.getID() != ChartDrawEvent.PAINTED || nearest == null || point >= nearest.getCount())
			return;
		int x = nearest.calcXPos(point), y = nearest.calcYPos(point);
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(pen);
		g.getBrush().setVisible(false);
		g.ellipse(x - size, y - size, x + size, y + size);
		if (drawLine)
			g.line(mouseX, mouseY, x, y);
	}
}
