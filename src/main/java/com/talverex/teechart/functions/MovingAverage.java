/*
 * Averages a sliding window of n values.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Mean of the period points that end at each point.
 */
public class MovingAverage extends MovingFunction {

	/** Creates the function with a period of 10 points. */
	public MovingAverage() {
		setPeriod(10);
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] v = s.getMandatory().value;
		double[] result = empty(count);
		// The first full window ends at n-1; with n 3 and values 1,2,3,4, indices 2 and 3 get 2
		// and 3.
		for (int t = n - 1; t < count; t++)
			result[t] = mean(v, t, n);
		return result;
	}
}
