/*
 * Lists the scroll directions with fixed numbers. BOTH's 3 equals VERTICAL's 1 plus HORIZONTAL's
 * 2, so each direction is one bit of the number.
 */
package com.talverex.teechart;

/**
 * The directions in which the chart may be scrolled (panned) with the mouse.
 */
public enum ScrollMode {
	/** No scrolling. */
	NONE(0),
	/** Only the vertical axes scroll. */
	VERTICAL(1),
	/** Only the horizontal axes scroll. */
	HORIZONTAL(2),
	/** Both directions scroll. */
	BOTH(3);

	private final int value;

	ScrollMode(int value) {
		this.value = value;
	}

	/**
	 * Returns the number of this mode: 0 none, 1 vertical, 2 horizontal, 3 both.
	 */
	public int getValue() {
		return value;
	}
}
