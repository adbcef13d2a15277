/*
 * A CurveFitting whose only setting is the constructor argument 1.
 */
package com.talverex.teechart.functions;

/**
 * Least-squares straight line through the source points, valued at each X.
 */
public class Trend extends CurveFitting {

	/** Creates the function. */
	public Trend() {
		super(1);
	}
}
