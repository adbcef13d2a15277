/*
 * Takes the square root of the inherited variance of the first n values.
 */
package com.talverex.teechart.functions;

/**
 * Population standard deviation of the values.
 */
public class StdDeviation extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		return Math.sqrt(variance(y, n));
	}
}
