package com.talverex.teechart;

/**
 * The frame of a TextShape.
 */
public enum TextShapeStyle {
	/** A plain rectangle. */
	RECTANGLE,
	/** A rectangle with rounded corners. */
	ROUNDRECTANGLE
}
