/*
 * Keeps per-point marks in a PointList whose empty slots are null. getItem makes a point's mark on
 * first use and stores it with put, so every later call returns that same object and changes to it
 * last. find only reads and never creates, so a point without its own mark gives null.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.TextShape;

/**
 * Marks that look different from the rest of their series: item(index) hands out the mark of
 * one point, made on first use with the series marks' look.
 */
public class MarksItems extends PointList<TextShape> {

	private final SeriesMarks marks;

	MarksItems(SeriesMarks marks) {
		super(0);
		this.marks = marks;
	}

	protected TextShape empty() {
		return null;
	}

	/** The mark of point index, made on first use. */
	public TextShape getItem(int index) {
		TextShape s = item(index);
		if (s == null) {
			// The new mark starts from the series marks' look via newItem, then overrides it for
			// this point only.
			s = marks.newItem();
			put(index, s);
		}
		return s;
	}

	/** The mark of point index, or null when it has none of its own. */
	TextShape find(int index) {
		return item(index);
	}
}
