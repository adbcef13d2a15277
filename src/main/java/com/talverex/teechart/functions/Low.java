/*
 * Scans the first n Y values for the smallest, starting from y[0], so n must be at least 1.
 */
package com.talverex.teechart.functions;

/**
 * Lowest of the values.
 */
public class Low extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		double result = y[0];
		for (int t = 1; t < n; t++)
			result = Math.min(result, y[t]);
		return result;
	}
}
