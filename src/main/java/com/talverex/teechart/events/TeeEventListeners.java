/*
 * A plain ArrayList of chart listeners; getEvent is get under another name, so a bad index throws
 * IndexOutOfBoundsException.
 */
package com.talverex.teechart.events;

import java.util.ArrayList;

/**
 * The listeners of a chart, in the order they were added.
 */
public class TeeEventListeners extends ArrayList<ITeeEventListener> {

	/** The listener at a position. */
	public ITeeEventListener getEvent(int index) {
		return get(index);
	}
}
