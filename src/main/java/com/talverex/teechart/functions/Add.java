/*
 * Reduces each group to the sum of its first n values.
 */
package com.talverex.teechart.functions;

/**
 * Sum of the values.
 */
public class Add extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		return sum(y, n);
	}
}
