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
	RAISED
}
