package com.talverex.teechart;

/**
 * The direction of a line: horizontal, vertical, or a single point.
 */
public enum LineOrientation {
	/** A horizontal line. */
	HORIZONTAL,
	/** A vertical line. */
	VERTICAL,
	/** Both ends at one point. */
	POINT
}
