/*
 * Maps the pen's join choices to BasicStroke join constants, and the declaration order doubles as
 * the editor's index.
 */
package com.talverex.teechart.drawing;

import java.awt.BasicStroke;

/**
 * How the segments of a pen's line are joined. The order is the pen editor's "join" list.
 */
public enum DashCap {
	/** Corners cut straight across. */
	BEVEL(BasicStroke.JOIN_BEVEL),
	/** Sharp corners. */
	MITER(BasicStroke.JOIN_MITER),
	/** Rounded corners. */
	ROUND(BasicStroke.JOIN_ROUND);

	/** The matching BasicStroke join. */
	final int join;

	DashCap(int join) {
		this.join = join;
	}

	/** The position of this join in the editor's list. */
	public int getValue() {
		return ordinal();
	}

	/** The join at a position of the editor's list. */
	public static DashCap fromValue(int value) {
		// An index outside 0 to 2 throws ArrayIndexOutOfBoundsException, and reordering the
		// constants changes every stored index.
		return values()[value];
	}
}
