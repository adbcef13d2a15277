/*
 * Keeps a list of lines, each stored as two ends in axis values, and lets a left-button drag
 * inside the chart rectangle add one. The press creates the line and adds it to the list at once.
 * Moves update its far end, and the release keeps it or drops it. At PAINTED, chartEvent converts
 * every end back to pixels through the current axes, so the lines follow later zooms and scrolls.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.ChartDrawEvent;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

/**
 * Lines that the user draws over the chart by dragging with the left button. Their ends are
 * kept as axis values, so the lines follow zoom and scroll.
 */
public class DrawLine extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/** The lines drawn, each as {x0, y0, x1, y1} in axis values. */
	private ArrayList<double[]> lines = new ArrayList<double[]>();
	private ChartPen pen = new ChartPen(Color.BLACK);
	/**
	 * The line being drawn; it is the same array as the one in lines, so stretching it changes the
	 * listed line too.
	 */
	private transient double[] current;

	/** Starts a line at a press, stretches it while dragging, and ends it at the release. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		Axis h = getHorizAxis(), v = getVertAxis();
		// Presses with other buttons or outside the chart rectangle are left to the chart.
		if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getButton() == MouseEvent.BUTTON1
				&& chart.getChartRect().contains(e.getPoint())) {
			// Both ends start at the press point, so a fresh line has zero length.
			double x = h.calcPosPoint(e.getX()), y = v.calcPosPoint(e.getY());
			current = new double[] { x, y, x, y };
			lines.add(current);
			cancelMouse();
		} else if (current != null && isMove(e)) {
			current[2] = h.calcPosPoint(e.getX());
			current[3] = v.calcPosPoint(e.getY());
			invalidate();
		} else if (current != null && e.getID() == MouseEvent.MOUSE_RELEASED) {
			// When the start still maps to the release pixel, the line has no length and is
			// dropped; pressing and releasing at (120, 80) without moving leaves no line.
			if (h.calcPosValue(current[0]) == e.getX() && v.calcPosValue(current[1]) == e.getY())
				lines.remove(current);
			current = null;
			invalidate();
		}
		// The crosshair is shown only while a line is being drawn.
		return current != null ? Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR) : c;
	}

	/** Draws the lines over everything. */
	public void chartEvent(ChartDrawEvent e) {
		// Drawing at PAINTED puts the lines over the series and axes.
		if (e.getID() != ChartDrawEvent.PAINTED)
			return;
		Axis h = getHorizAxis(), v = getVertAxis();
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(pen);
		for (double[] l : lines)
			g.line(h.calcPosValue(l[0]), v.calcPosValue(l[1]), h.calcPosValue(l[2]),
					v.calcPosValue(l[3]), 0);
	}
}
