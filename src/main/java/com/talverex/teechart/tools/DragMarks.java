/*
 * Moves one mark at a time through a press, some drags and a release, shifting its stored position
 * by the mouse's pixel steps. For hovers and presses, mouseEvent calls markAt, which asks each
 * visible marks set of the target series for the mark under the mouse. The grabbed position and
 * the last pixel persist between events, so a press must come before the drags that move it.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.SeriesMarksPosition;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * Lets the user drag the marks of a series (of every series while none is set) to new places,
 * where they then stay; their arrows keep pointing at their points.
 */
public class DragMarks extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/**
	 * Set only by a press over a mark and cleared by any release.
	 */
	private transient SeriesMarksPosition dragged;
	private transient int lastX, lastY;

	/** Grabs the mark under the mouse, moves it with the mouse and lets it go. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			dragged = null;
			return c;
		}
		// Only a move while a mark is held shifts it; other events go to the hit test, so hovering
		// over a mark shows the hand cursor without grabbing it.
		if (dragged != null && isMove(e)) {
			int dx = e.getX() - lastX, dy = e.getY() - lastY;
			if (dx != 0 || dy != 0) {
				// Both corners take the same step; a drag from (100, 50) to (104, 47) moves each
				// by (4, -3).
				dragged.leftTop.translate(dx, dy);
				dragged.arrowTo.translate(dx, dy);
				dragged.custom = true;
				invalidate();
			}
		} else {
			SeriesMarksPosition p = markAt(e);
			if (p == null)
				return c;
			// cancelMouse keeps the chart from zooming or scrolling with the press that grabbed
			// the mark.
			if (e.getID() == MouseEvent.MOUSE_PRESSED) {
				dragged = p;
				cancelMouse();
			}
		}
		// Kept after hovers too, so the first drag step counts from the press pixel.
		lastX = e.getX();
		lastY = e.getY();
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}

	/** The position of the visible mark under the mouse, or null. */
	private SeriesMarksPosition markAt(MouseEvent e) {
		for (Series s : targets())
			if (s.getMarks().getVisible()) {
				int i = s.getMarks().clicked(e.getPoint());
				if (i != -1)
					return s.getMarks().getPositions().getPosition(i);
			}
		return null;
	}
}
