package com.talverex.teechart.styles;

/**
 * Horizontal axis a series is plotted against.
 */
public enum HorizontalAxis {
	/** The bottom axis. */
	BOTTOM,
	/** The top axis. */
	TOP,
	/** A custom axis (Series.getCustomHorizAxis). */
	CUSTOM,
	/** Both the bottom and the top axis. */
	BOTH
}
