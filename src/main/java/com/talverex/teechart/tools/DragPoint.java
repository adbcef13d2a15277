/*
 * Grabs a point on a press and, on every later move, writes the axis values under the mouse into
 * that point's X and Y lists until the release. The grabbed series and the point index persist
 * between events. A series hit test chooses the point, and the first target series in chart order
 * wins.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.styles.Series;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * Lets the user drag a point of the series (of any series while none is set), changing its X
 * and Y values to the values under the mouse.
 */
public class DragPoint extends ToolSeries {

	private static final long serialVersionUID = 1L;

	private transient Series dragged;
	/**
	 * The index of the grabbed point in the dragged series.
	 */
	private transient int point;

	/** Grabs the point under the mouse, moves it with the mouse and lets it go. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			dragged = null;
			return c;
		}
		if (dragged != null && isMove(e)) {
			// calcPosPoint turns the mouse pixel back into an axis value, so the point lands under
			// the cursor whatever the zoom.
			dragged.getXValues().setValue(point, dragged.getHorizAxis().calcPosPoint(e.getX()));
			dragged.getYValues().setValue(point, dragged.getVertAxis().calcPosPoint(e.getY()));
			dragged.refreshSeries();
			dragged.repaint();
		} else if (dragged == null) {
			Series over = null;
			for (Series s : targets())
				if ((point = s.clicked(e.getX(), e.getY())) != -1) {
					over = s;
					break;
				}
			if (over == null)
				return c;
			// Hovering only changes the cursor; a press is needed to grab the point.
			if (e.getID() == MouseEvent.MOUSE_PRESSED) {
				dragged = over;
				cancelMouse();
			}
		}
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}
}
