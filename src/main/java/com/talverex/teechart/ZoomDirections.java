package com.talverex.teechart;

/**
 * The axes that a mouse zoom changes.
 */
public enum ZoomDirections {
	/** Only the horizontal axes. */
	HORIZONTAL,
	/** Only the vertical axes. */
	VERTICAL,
	/** Horizontal and vertical axes. */
	BOTH
}
