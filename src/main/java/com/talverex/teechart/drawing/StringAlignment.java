package com.talverex.teechart.drawing;

/**
 * Horizontal alignment of text around the x position given to textOut.
 */
public enum StringAlignment {
	/** The text starts at x. */
	NEAR,
	/** The text is centred on x. */
	CENTER,
	/** The text ends at x. */
	FAR
}
