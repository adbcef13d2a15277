/*
 * Subtracts the rest of the first n Y values from y[0]; values 10,3,2 give 5.
 */
package com.talverex.teechart.functions;

/**
 * The first value less the others.
 */
public class Subtract extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		double result = y[0];
		for (int t = 1; t < n; t++)
			result -= y[t];
		return result;
	}
}
