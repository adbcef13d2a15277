package com.talverex.teechart.legend;

/**
 * The side of the chart where the legend is placed.
 */
public enum LegendAlignment {
	/** Left of the chart, items in a column. */
	LEFT,
	/** Right of the chart, items in a column. */
	RIGHT,
	/** Above the chart, items in rows. */
	TOP,
	/** Below the chart, items in rows. */
	BOTTOM
}
