package com.talverex.teechart.styles;

/**
 * Order kept by a ValueList when points are added.
 */
public enum ValueListOrder {
	/** Values stay in the order they are added. */
	NONE,
	/** Values are kept from lowest to highest. */
	ASCENDING,
	/** Values are kept from highest to lowest. */
	DESCENDING
}
