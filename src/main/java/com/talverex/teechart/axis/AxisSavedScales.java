/*
 * Holds the automatic flags and both ends of one axis as plain public fields with no logic of
 * their own; it is Serializable.
 */
package com.talverex.teechart.axis;

import java.io.Serializable;

/**
 * The scale of one axis kept before a zoom or scroll, so that undo can bring it back.
 */
public class AxisSavedScales implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Whether the axis was automatic. */
	public boolean auto;
	/** Whether its minimum was automatic. */
	public boolean autoMin;
	/** Whether its maximum was automatic. */
	public boolean autoMax;
	/** Its minimum. */
	public double min;
	/** Its maximum. */
	public double max;
}
