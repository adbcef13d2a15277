/*
 * Reduces each group to how many values it holds.
 */
package com.talverex.teechart.functions;

/**
 * Number of values.
 */
public class Count extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		return n;
	}
}
