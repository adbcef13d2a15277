/*
 * Ties each end-cap choice to its BasicStroke constant, and uses the declaration order as the
 * integer that getValue and fromValue convert.
 */
package com.talverex.teechart.drawing;

import java.awt.BasicStroke;

/**
 * How the ends of a pen's line are drawn. The order is the pen editor's end-cap list (Flat,
 * Round, Square).
 */
public enum LineCap {
	/** The line stops at its end point. */
	FLAT(BasicStroke.CAP_BUTT),
	/** A half circle past the end point. */
	ROUND(BasicStroke.CAP_ROUND),
	/** A half square past the end point. */
	SQUARE(BasicStroke.CAP_SQUARE);

	/** The matching BasicStroke cap. */
	final int cap;

	LineCap(int cap) {
		this.cap = cap;
	}

	/** The position of this cap in the editor's list. */
	public int getValue() {
		return ordinal();
	}

	/** The cap at a position of the editor's list. */
	public static LineCap fromValue(int value) {
		// A value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
