package com.talverex.teechart.drawing;

import com.talverex.teechart.LineOrientation;

/**
 * A line as slope and intercept along its main axis, as Graphics3D computes it.
 */
public class CalcLineOutput {

	/** Slope of the line along its main axis. */
	public double slope;

	/** Intercept of the line along its main axis. */
	public double intercept;

	/** Which axis the line runs along, or POINT for a zero-length line. */
	public LineOrientation orientation;
}
