/*
 * Keeps a series' value lists in registration order, reached by position.
 */
package com.talverex.teechart.styles;

import java.util.ArrayList;

/**
 * The value lists of a series, X and Y first, in the order they registered.
 */
public class ValuesLists extends ArrayList<ValueList> {

	/** The list at index. */
	public ValueList getValueList(int index) {
		return get(index);
	}
}
