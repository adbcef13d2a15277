package com.talverex.teechart;

/**
 * The part of a chart that a mouse position falls on.
 */
public enum ClickedParts {
	/** Nothing in particular. */
	NONE,
	/** The legend. */
	LEGEND,
	/** A series point. */
	SERIES,
	/** A series mark. */
	SERIESMARKS,
	/** An axis. */
	AXIS,
	/** The header. */
	HEADER,
	/** The sub header. */
	SUBHEADER,
	/** The footer. */
	FOOT,
	/** The sub footer. */
	SUBFOOT,
	/** The chart rectangle, inside the axes. */
	CHARTRECT
}
