package com.talverex.teechart.drawing;

/**
 * The way a gradient runs from its start colour to its end colour.
 */
public enum GradientDirection {
	/** Top to bottom. */
	VERTICAL,
	/** Left to right. */
	HORIZONTAL,
	/** Bottom-left to top-right. */
	FORWARDDIAGONAL,
	/** Top-left to bottom-right. */
	BACKDIAGONAL,
	/** From a centre outwards. */
	RADIAL
}
