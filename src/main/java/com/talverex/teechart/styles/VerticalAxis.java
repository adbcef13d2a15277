package com.talverex.teechart.styles;

/**
 * Vertical axis a series is plotted against.
 */
public enum VerticalAxis {
	/** The left axis. */
	LEFT,
	/** The right axis. */
	RIGHT,
	/** A custom axis (Series.getCustomVertAxis). */
	CUSTOM,
	/** Both the left and the right axis. */
	BOTH
}
