/*
 * Divides the first value by each following one in turn: 12, 3, 2 gives 12 / 3 / 2 = 2. Once a
 * zero divisor sets the result to 0, later divisions keep it 0.
 */
package com.talverex.teechart.functions;

/**
 * The first value divided by each of the others; 0 when one of them is 0.
 */
public class Divide extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		double result = y[0];
		for (int t = 1; t < n; t++)
			result = (y[t] == 0) ? 0 : result / y[t];
		return result;
	}
}
