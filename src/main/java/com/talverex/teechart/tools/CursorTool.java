/*
 * Keeps its lines as axis values and draws them on PAINTED across the chart rectangle; the style
 * chooses the vertical line, the horizontal one or both. With followMouse every move inside the
 * rectangle moves the lines; otherwise a press near a line grabs it, moves update the grabbed
 * lines and a release lets go. moveTo snaps to the nearest series point when snap is on and a
 * series is set. Until a value is set or moved, each paint centres the lines on the axes.
 */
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
 * A vertical line, a horizontal line or both across the chart rectangle, at an X and a Y
 * value. They follow the mouse, or are dragged with it; with a series set they snap to its
 * nearest point.
 */
public class CursorTool extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/** Pixels from a line within which the mouse grabs it. */
	private static final int TOLERANCE = 3;

	private CursorToolStyle style = CursorToolStyle.BOTH;
	private ChartPen pen = new ChartPen(null, Color.BLUE);
	private boolean followMouse;
	private boolean snap = true;
	/**
	 * False until a value is set or moved; while false, chartEvent recentres the lines at each
	 * paint.
	 */
	private boolean placed;
	private double xValue, yValue;
	/**
	 * Transient, so a drag in progress is not saved.
	 */
	private transient boolean dragX, dragY;

	/** Passes the chart on to the pen. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
	}

	/** Which lines are shown. */
	public CursorToolStyle getStyle() {
		return style;
	}

	/** Sets which lines are shown. */
	public void setStyle(CursorToolStyle value) {
		style = value;
		invalidate();
	}

	/** The pen of the lines. */
	public ChartPen getPen() {
		return pen;
	}

	/** True when the lines follow the mouse instead of being dragged. */
	public boolean getFollowMouse() {
		return followMouse;
	}

	/** Makes the lines follow the mouse, or wait to be dragged. */
	public void setFollowMouse(boolean value) {
		followMouse = setBooleanProperty(followMouse, value);
	}

	/** True when the lines snap to the nearest point of the series. */
	public boolean getSnap() {
		return snap;
	}

	/** Makes the lines snap to the series' points, or stay where the mouse is. */
	public void setSnap(boolean value) {
		snap = setBooleanProperty(snap, value);
	}

	/** The value on the horizontal axis where the vertical line stands. */
	public double getXValue() {
		return xValue;
	}

	/** Moves the vertical line to a value on the horizontal axis. */
	public void setXValue(double value) {
		placed = true;
		xValue = value;
		invalidate();
	}

	/** The value on the vertical axis where the horizontal line stands. */
	public double getYValue() {
		return yValue;
	}

	/** Moves the horizontal line to a value on the vertical axis. */
	public void setYValue(double value) {
		placed = true;
		yValue = value;
		invalidate();
	}

	/** Grabs, moves and lets go of the lines; the cursor shows which lines the mouse is on. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		int x = e.getX(), y = e.getY();
		// Only a line the style shows can be near; HORIZONTAL has no vertical line.
		boolean nearX = style != CursorToolStyle.HORIZONTAL
				&& Math.abs(x - getHorizAxis().calcPosValue(xValue)) <= TOLERANCE;
		boolean nearY = style != CursorToolStyle.VERTICAL
				&& Math.abs(y - getVertAxis().calcPosValue(yValue)) <= TOLERANCE;
		boolean inside = chart.getChartRect().contains(x, y);
		// Grabbing is off with followMouse; a press near both lines grabs both.
		if (e.getID() == MouseEvent.MOUSE_PRESSED && !followMouse && inside && (nearX || nearY)) {
			dragX = nearX;
			dragY = nearY;
			cancelMouse();
		} else if (e.getID() == MouseEvent.MOUSE_RELEASED)
			dragX = dragY = false;
		else if (isMove(e) && inside && (followMouse || dragX || dragY))
			moveTo(x, y, followMouse || dragX, followMouse || dragY);
		// Near or dragging both lines shows MOVE, the vertical one E_RESIZE, the horizontal one
		// N_RESIZE; with followMouse the given cursor stays.
		if (!followMouse && (dragX || dragY || nearX || nearY))
			return Cursor.getPredefinedCursor((dragX || nearX) && (dragY || nearY)
					? Cursor.MOVE_CURSOR : dragX || nearX ? Cursor.E_RESIZE_CURSOR
							: Cursor.N_RESIZE_CURSOR);
		return c;
	}

	/** Moves the chosen lines to the mouse, or to the series point nearest to it. */
	private void moveTo(int x, int y, boolean moveX, boolean moveY) {
		// The mouse position in axis values, used when there is no snap.
		double nx = getHorizAxis().calcPosPoint(x), ny = getVertAxis().calcPosPoint(y);
		if (iSeries != null && snap) {
			// The two flags are true when the vertical and the horizontal line are shown.
			int i = nearestPoint(iSeries, x, y, style != CursorToolStyle.HORIZONTAL,
					style != CursorToolStyle.VERTICAL);
			// -1 means no point was found, and the mouse values stay.
			if (i != -1) {
				nx = iSeries.getXValues().value[i];
				ny = iSeries.getYValues().value[i];
			}
		}
		// Repaints only when a moving line changes, so snapping again to the same point does
		// nothing.
		if ((moveX && nx != xValue) || (moveY && ny != yValue)) {
			placed = true;
			if (moveX)
				xValue = nx;
			if (moveY)
				yValue = ny;
			invalidate();
		}
	}

	/** Draws the lines over everything; until placed they stand in the middle of the axes. */
	public void chartEvent(ChartDrawEvent e) {
		if (e.getID() != ChartDrawEvent.PAINTED)
			return;
		Axis h = getHorizAxis(), v = getVertAxis();
		if (!placed) {
			// An axis from 0 to 50 puts the line at 25.
			xValue = (h.getMinimum() + h.getMaximum()) / 2;
			yValue = (v.getMinimum() + v.getMaximum()) / 2;
		}
		Rectangle r = chart.getChartRect();
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(pen);
		if (style != CursorToolStyle.HORIZONTAL)
			g.verticalLine(h.calcPosValue(xValue), r.y, r.getBottom(), 0);
		if (style != CursorToolStyle.VERTICAL)
			g.horizontalLine(r.x, r.getRight(), v.calcPosValue(yValue), 0);
	}
}
