/*
 * Tracks one mouse-scroll drag. activate records the start point and sets active, check swaps the
 * host's cursor to the move cursor once and saves the chart's originalCursor, and setActive(false)
 * puts that cursor back.
 */
package com.talverex.teechart;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * Scrolling (panning) with the mouse: dragging with the scroll button moves the axes in the
 * allowed directions.
 */
public class Scroll extends TeeBase {

	/** The last mouse position of the drag. */
	public int x1, y1;

	private ScrollMode allow = ScrollMode.BOTH;
	private int mouseButton = MouseEvent.BUTTON3;
	/**
	 * Transient, so a deserialised Scroll starts inactive with no saved cursor.
	 */
	private transient boolean active;
	private transient Cursor oldCursor;

	/**
	 * Creates the scroll of a chart: both directions, with the right button.
	 */
	public Scroll(Chart c) {
		super(c);
	}

	/** The directions the mouse may scroll. */
	public ScrollMode getAllow() {
		return allow;
	}

	/** Sets the directions the mouse may scroll. */
	public void setAllow(ScrollMode value) {
		allow = value;
	}

	/** The mouse button that scrolls (MouseEvent.BUTTON1 to BUTTON3). */
	public int getMouseButton() {
		return mouseButton;
	}

	/** Sets the mouse button that scrolls. */
	public void setMouseButton(int value) {
		mouseButton = value;
	}

	/** Whether a scroll drag is going on. */
	public boolean getActive() {
		return active;
	}

	/**
	 * Starts or ends a scroll drag; ending it gives the host back the rest cursor it had.
	 */
	public void setActive(boolean value) {
		active = value;
		if (!value && oldCursor != null) {
			if (chart.getParent() != null)
				chart.getParent().setCursor(oldCursor);
			// Clearing oldCursor lets the next drag's check save and swap the cursor again.
			oldCursor = null;
		}
	}

	/**
	 * Starts a scroll drag at p.
	 */
	public void activate(Point p) {
		x1 = p.x;
		y1 = p.y;
		// Sets active without touching the cursor; the cursor changes on the first check.
		active = true;
	}

	/**
	 * Called as the drag moves: shows the move cursor on the host, keeping the chart's rest cursor
	 * to restore.
	 */
	public void check() {
		IChart host = chart.getParent();
		// oldCursor doubles as a done flag, so later checks in the same drag do nothing. With no
		// host, the cursor is never swapped.
		if (active && oldCursor == null && host != null) {
			oldCursor = ((Chart) chart).originalCursor;
			host.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
		}
	}
}
