package com.talverex.teechart.styles;

/**
 * Pixels a series asks to keep free at both ends of an axis.
 */
public class Margins {
	/** Pixels at the minimum end. */
	public int min;
	/** Pixels at the maximum end. */
	public int max;
}
