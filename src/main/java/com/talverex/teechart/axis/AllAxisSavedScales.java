/*
 * Groups one saved scale per standard axis in public fields that start null; the class is
 * serializable with a fixed serialVersionUID.
 */
package com.talverex.teechart.axis;

import java.io.Serializable;

/**
 * The saved scales of the four standard axes.
 */
public class AllAxisSavedScales implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The top axis' scale. */
	public AxisSavedScales top;
	/** The bottom axis' scale. */
	public AxisSavedScales bottom;
	/** The left axis' scale. */
	public AxisSavedScales left;
	/** The right axis' scale. */
	public AxisSavedScales right;
}
