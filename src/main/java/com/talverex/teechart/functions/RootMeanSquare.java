package com.talverex.teechart.functions;

/**
 * Square root of the mean of the squared values.
 */
public class RootMeanSquare extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		double result = 0;
		for (int t = 0; t < n; t++)
			result += y[t] * y[t];
		return Math.sqrt(result / n);
	}
}
