package com.talverex.teechart;

/**
 * The new range of an axis that is about to scroll; the host may change it or refuse it.
 */
public class ScrollResult {

	/** The new minimum of the axis. */
	public double min;

	/** The new maximum of the axis. */
	public double max;

	/** Whether the axis may scroll. */
	public boolean allow = true;
}
