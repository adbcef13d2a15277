/*
 * Stacking modes of one series type; the ordinal doubles as the int code used by getValue and
 * fromInt.
 */
package com.talverex.teechart.styles;

/**
 * How the series of one type are placed relative to each other.
 */
public enum CustomStack {
	/** Each series at its own depth. */
	NONE,
	/** All series at the same depth, one over the other. */
	OVERLAP,
	/** Each series' values added on top of the previous series. */
	STACK,
	/** Stacked, scaled so that each point's total is 100. */
	STACK100;

	/** The position of this value (NONE is 0). */
	public int getValue() {
		return ordinal();
	}

	/** The value at a position, as getValue returns it. */
	public static CustomStack fromInt(int value) {
		// An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
