package com.talverex.teechart.styles;

import com.talverex.teechart.Rectangle;

import java.awt.Point;
import java.io.Serializable;

/**
 * Where a mark is drawn: its box (leftTop, width, height) and its arrow from the point
 * (arrowFrom) to the box (arrowTo).
 */
public class SeriesMarksPosition implements Serializable {
	public int width, height;
	public Point arrowFrom = new Point();
	public Point arrowTo = new Point();
	public Point leftTop = new Point();
	/** True when the position was set by the user (or a tool) and is kept as it is. */
	public boolean custom;

	/** The box of the mark. */
	public Rectangle getBounds() {
		return new Rectangle(leftTop.x, leftTop.y, width, height);
	}

	/** Copies another position. */
	public void assign(SeriesMarksPosition p) {
		width = p.width;
		height = p.height;
		arrowFrom = new Point(p.arrowFrom);
		arrowTo = new Point(p.arrowTo);
		leftTop = new Point(p.leftTop);
	}
}
