/*
 * Returns the inherited variance helper's result for the first n values.
 */
package com.talverex.teechart.functions;

/**
 * Population variance of the values.
 */
public class Variance extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		return variance(y, n);
	}
}
