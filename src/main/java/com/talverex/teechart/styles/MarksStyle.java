package com.talverex.teechart.styles;

/**
 * What the text of each series mark shows (see Series.getMarkText).
 */
public enum MarksStyle {
	/** The point value. */
	VALUE,
	/** The value as a percent of the total. */
	PERCENT,
	/** The point label, or the value when it has none. */
	LABEL,
	/** The label and the percent. */
	LABELPERCENT,
	/** The label and the value. */
	LABELVALUE,
	/** The text the legend shows for the point. */
	LEGEND,
	/** The percent and the total. */
	PERCENTTOTAL,
	/** The label, the percent and the total. */
	LABELPERCENTTOTAL,
	/** The X value. */
	XVALUE,
	/** The X and the Y value. */
	XY
}
