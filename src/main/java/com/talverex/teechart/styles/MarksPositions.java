/*
 * Keeps a position for each mark in a PointList whose empty slots are null, so a mark with no
 * recorded position reads as null.
 */
package com.talverex.teechart.styles;

/**
 * Where each mark of a series was last drawn, or was placed by hand (custom).
 */
public class MarksPositions extends PointList<SeriesMarksPosition> {

	MarksPositions() {
		super(0);
	}

	protected SeriesMarksPosition empty() {
		return null;
	}

	/** The position of mark index, or null. */
	public SeriesMarksPosition getPosition(int index) {
		return item(index);
	}

	/** Sets the position of mark index. */
	public void setPosition(int index, SeriesMarksPosition value) {
		put(index, value);
	}
}
