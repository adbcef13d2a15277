/*
 * Reduces each group to the mean of its n values.
 */
package com.talverex.teechart.functions;

/**
 * Mean of the values.
 */
public class Average extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		return sum(y, n) / n;
	}
}
