package com.talverex.teechart;

/**
 * Exchanges the items at two positions, for misc.Utils.sort.
 */
public interface Swapper {

	/** Exchanges the items at a and b. */
	void swap(int a, int b);
}
