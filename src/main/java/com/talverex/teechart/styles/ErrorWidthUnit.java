package com.talverex.teechart.styles;

/**
 * Unit of the width of error whiskers.
 */
public enum ErrorWidthUnit {
	/** Percent of the space between points. */
	PERCENT,
	/** Pixels. */
	PIXELS
}
