package com.talverex.teechart;

/**
 * Compares the items at two positions, for misc.Utils.sort.
 */
public interface Comparator {

	/** Negative, zero or positive as the item at a sorts before, with or after the item at b. */
	int compare(int a, int b);
}
