/*
 * Keeps one colour per point on top of PointList, whose empty() result, Color.EMPTY, marks a point
 * with no colour of its own. Series test isEmpty() on it to fall back to computed colours.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.drawing.Color;

/**
 * The colours of a series' points. Reading past the end gives Color.EMPTY, setting past the end
 * grows it.
 */
public class ColorList extends PointList<Color> {

	public ColorList(int capacity) {
		super(capacity);
	}

	protected Color empty() {
		return Color.EMPTY;
	}

	/** The colour at index, or Color.EMPTY. */
	public Color getColor(int index) {
		return item(index);
	}

	/** Sets the colour at index. */
	public void setColor(int index, Color value) {
		put(index, value);
	}

	/** Inserts a colour at index. */
	public void insert(int index, Color value) {
		insertItem(index, value);
	}
}
