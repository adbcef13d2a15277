/*
 * Holds the screen geometry of one series mark, its text box and the arrow from the point to that
 * box, as public fields that callers set and read.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.Rectangle;

import java.awt.Point;
import java.io.Serializable;

/**
 * Where a mark is drawn: its box (leftTop, width, height) and its arrow from the point
 * (arrowFrom) to the box (arrowTo).
 */
public class SeriesMarksPosition implements Serializable {
	/** Size of the box. */
	public int width, height;
	/** Where the arrow starts, at the point. */
	public Point arrowFrom = new Point();
	/** Where the arrow ends, at the box. */
	public Point arrowTo = new Point();
	/** Top left corner of the box. */
	public Point leftTop = new Point();
	/** True when the position was set by the user (or a tool) and is kept as it is. */
	public boolean custom;

	/** The box of the mark. */
	public Rectangle getBounds() {
		// A new rectangle is built on each call, so it always reflects the current field values.
		return new Rectangle(leftTop.x, leftTop.y, width, height);
	}
}
