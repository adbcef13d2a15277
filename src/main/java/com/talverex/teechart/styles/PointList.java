/*
 * Keeps one item per point index in a list that may be shorter than the series. Reads past the end
 * return empty(), writes past the end pad with empty() items, and inserts past the end turn into
 * such a write. Subclasses supply empty() and build typed access on item and put.
 */
package com.talverex.teechart.styles;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of one item per point that may be shorter than the series: reading past its end gives
 * the empty item, setting past its end grows it.
 */
abstract class PointList<T> implements Serializable {

	protected ArrayList<T> items;

	PointList(int capacity) {
		// A negative capacity is clamped to 0 for the ArrayList.
		items = new ArrayList<T>(Math.max(0, capacity));
	}

	/** The item that stands for "none". */
	protected abstract T empty();

	protected T item(int index) {
		return index < items.size() ? items.get(index) : empty();
	}

	protected void put(int index, T value) {
		// Pads with empty items, so put(3, x) on an empty list gives three empties and then x.
		while (items.size() <= index)
			items.add(empty());
		items.set(index, value);
	}

	/** Inserts an item at index, moving later items one place on. */
	protected void insertItem(int index, T value) {
		// An insert past the end cannot shift anything, so it pads and sets instead.
		if (index >= items.size())
			put(index, value);
		else
			items.add(index, value);
	}

	/** Number of items stored. */
	public int size() {
		return items.size();
	}

	/** Number of items stored. */
	public int getCount() {
		return items.size();
	}

	/** Removes all items. */
	public void clear() {
		items.clear();
	}

	/** Removes the item at index. */
	public void remove(int index) {
		items.remove(index);
	}

	/** Removes count items from index on. */
	public void removeRange(int index, int count) {
		// The end is clamped to the size, so removing more items than remain just clears to the
		// end.
		items.subList(index, Math.min(items.size(), index + count)).clear();
	}

	/** Swaps the items at a and b. */
	public void exchange(int a, int b) {
		// When both indexes are past the end, both items are already empty and nothing changes.
		// Otherwise put grows the list as far as the larger index.
		if (Math.min(a, b) < items.size()) {
			T tmp = item(a);
			put(a, item(b));
			put(b, tmp);
		}
	}
}
