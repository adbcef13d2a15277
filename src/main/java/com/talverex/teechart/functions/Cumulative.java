/*
 * Returns the running sum of the source values, so 1, 2, 3 becomes 1, 3, 6.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Running sum of the values.
 */
public class Cumulative extends MovingFunction {

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] v = s.getMandatory().value;
		double[] result = empty(count);
		for (int t = 0; t < count; t++)
			result[t] = (t == 0) ? v[0] : result[t - 1] + v[t];
		return result;
	}
}
