package com.talverex.teechart;

/**
 * The look of a bevel frame.
 */
public enum BevelStyle {
	/** No bevel. */
	NONE,
	/** Sunken: dark on the top and left. */
	LOWERED,
	/** Raised: light on the top and left. */
	RAISED;

	/** The position of this style: 0 none, 1 lowered, 2 raised. */
	public int getValue() {
		return ordinal();
	}

	/** The style at a position. */
	public static BevelStyle fromValue(int value) {
		return values()[value];
	}
}
