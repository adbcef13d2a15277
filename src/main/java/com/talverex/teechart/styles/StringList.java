/*
 * Gives PointList a label type; the inherited item, put and insertItem methods do the storage.
 */
package com.talverex.teechart.styles;

/**
 * The labels of a series' points. Reading past the end gives "", setting past the end grows it.
 */
public class StringList extends PointList<String> {

	public StringList(int capacity) {
		super(capacity);
	}

	/**
	 * This is the value that fills gaps and answers out-of-range reads.
	 */
	protected String empty() {
		return "";
	}

	/** The label at index, or "". */
	public String getString(int index) {
		return item(index);
	}

	/** Sets the label at index. */
	public void setString(int index, String value) {
		put(index, value);
	}

	/** Inserts a label at index. */
	public void insert(int index, String value) {
		insertItem(index, value);
	}
}
