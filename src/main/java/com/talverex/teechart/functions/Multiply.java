/*
 * Multiplies the first n Y values together; with n 0 the result is 1.
 */
package com.talverex.teechart.functions;

/**
 * Product of the values.
 */
public class Multiply extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		double result = 1;
		for (int t = 0; t < n; t++)
			result *= y[t];
		return result;
	}
}
