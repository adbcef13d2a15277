package com.talverex.teechart.legend;

/**
 * How the text of a value item is made from the point's label, value, percent and X value.
 */
public enum LegendTextStyle {
	/** The label only. */
	PLAIN,
	/** The value, then the label. */
	LEFTVALUE,
	/** The label, then the value. */
	RIGHTVALUE,
	/** The percent, then the label. */
	LEFTPERCENT,
	/** The label, then the percent. */
	RIGHTPERCENT,
	/** The X value only. */
	XVALUE,
	/** The value only. */
	VALUE,
	/** The percent only. */
	PERCENT,
	/** The X value and the value. */
	XANDVALUE,
	/** The X value and the percent. */
	XANDPERCENT
}
