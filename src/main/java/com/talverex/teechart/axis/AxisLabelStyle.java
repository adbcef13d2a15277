/*
 * Ordered constants for axis labels; Axis.calcLabelStyle turns AUTO into one of the others.
 */
package com.talverex.teechart.axis;

/**
 * What an axis shows as labels: chosen automatically, none, the axis values, the series' marks
 * or the series' text labels.
 */
public enum AxisLabelStyle {
	/** The style is chosen from the series that use the axis. */
	AUTO,
	/** No labels. */
	NONE,
	/** The axis values, at each increment. */
	VALUE,
	/** The mark text of each series point. */
	MARK,
	/** The text label of each series point. */
	TEXT;

	/** The position of this style in the editor's list. */
	public int getValue() {
		return ordinal();
	}

	/** The style at a position of the editor's list. */
	public static AxisLabelStyle fromValue(int value) {
		// The position is the ordinal, so reordering the constants changes what stored positions
		// mean; an index out of range throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
