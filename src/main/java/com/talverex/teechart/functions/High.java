/*
 * Scans the first n Y values for the largest, starting from y[0], so n must be at least 1.
 */
package com.talverex.teechart.functions;

/**
 * Highest of the values.
 */
public class High extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		double result = y[0];
		for (int t = 1; t < n; t++)
			result = Math.max(result, y[t]);
		return result;
	}
}
