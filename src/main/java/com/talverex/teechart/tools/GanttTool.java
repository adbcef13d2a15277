/*
 * Lets a Gantt bar be moved or resized along the horizontal axis. A press finds the bar under the
 * mouse, or within TOLERANCE pixels of it, and decides from the edges whether to move the whole
 * bar or only its start or end. Each later drag adds the change in axis value since the last move
 * to the chosen start and end values. The grabbed bar, its mode and the last axis value persist
 * until the release.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.styles.Gantt;
import com.talverex.teechart.styles.Series;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * Lets the user drag the bars of a Gantt series (of any Gantt while none is set) along the
 * time axis, or resize them by dragging their start or end edge.
 */
public class GanttTool extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/** Pixels from a bar's edge within which the mouse resizes instead of dragging. */
	private static final int TOLERANCE = 3;

	private transient Gantt dragged;
	private transient int bar;
	/**
	 * Both true moves the whole bar; exactly one true resizes that edge.
	 */
	private transient boolean moveStart, moveEnd;
	/**
	 * The axis value of the last applied move, so each drag adds only the new difference.
	 */
	private transient double lastValue;

	/** Grabs a bar or an edge, moves it with the mouse and lets it go. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			dragged = null;
			return c;
		}
		if (dragged != null && isMove(e)) {
			// d is in axis units; a drag that maps to the same value changes nothing.
			double v = dragged.getHorizAxis().calcPosPoint(e.getX()), d = v - lastValue;
			if (d != 0) {
				if (moveStart)
					dragged.getStartValues().setValue(bar, dragged.getStartValues().value[bar] + d);
				if (moveEnd)
					dragged.getEndValues().setValue(bar, dragged.getEndValues().value[bar] + d);
				lastValue = v;
				dragged.repaint();
			}
		} else if (dragged == null) {
			Gantt over = null;
			int index = -1;
			// The edges count from a few pixels outside the bar.
			for (int dx = -TOLERANCE; dx <= TOLERANCE && over == null; dx += TOLERANCE)
				for (Series s : targets())
					if (s instanceof Gantt && (index = s.clicked(e.getX() - dx, e.getY())) != -1) {
						over = (Gantt) s;
						break;
					}
			if (over == null)
				return c;
			// The mouse counts as at an edge when it is within TOLERANCE pixels of that edge's
			// pixel.
			boolean atStart = Math.abs(e.getX()
					- over.calcXPosValue(over.getStartValues().value[index])) <= TOLERANCE;
			boolean atEnd = Math.abs(e.getX()
					- over.calcXPosValue(over.getEndValues().value[index])) <= TOLERANCE;
			if (e.getID() == MouseEvent.MOUSE_PRESSED) {
				dragged = over;
				bar = index;
				// Near the start only, moveStart is true and moveEnd false, so only the start edge
				// moves; near neither, both are true and the bar moves whole; on a bar narrow
				// enough that both edges match, both are also true.
				moveStart = atStart || !atEnd;
				moveEnd = atEnd || !atStart;
				lastValue = over.getHorizAxis().calcPosPoint(e.getX());
				cancelMouse();
			}
			// Hovering shows the resize cursor exactly when one edge is under the mouse.
			return resizeCursor(atStart != atEnd);
		}
		// While dragging, the cursor follows the mode chosen at the press.
		return resizeCursor(moveStart != moveEnd);
	}

	private static Cursor resizeCursor(boolean resize) {
		return Cursor.getPredefinedCursor(resize ? Cursor.E_RESIZE_CURSOR : Cursor.HAND_CURSOR);
	}
}
