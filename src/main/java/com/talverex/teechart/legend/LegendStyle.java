package com.talverex.teechart.legend;

/**
 * What the legend lists.
 */
public enum LegendStyle {
	/** Series names when more than one series is active, else the values of the one series. */
	AUTO,
	/** One item per series, with its title. */
	SERIES,
	/** One item per point of the first active series. */
	VALUES,
	/** One item per series, with its last value. */
	LASTVALUES
}
