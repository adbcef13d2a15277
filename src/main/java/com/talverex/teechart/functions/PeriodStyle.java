package com.talverex.teechart.functions;

/**
 * How a function's period is measured: as a number of points, or as a range of X values.
 */
public enum PeriodStyle {
	/** The period counts points. */
	NUMPOINTS,
	/** The period is a range on the X axis. */
	RANGE
}
