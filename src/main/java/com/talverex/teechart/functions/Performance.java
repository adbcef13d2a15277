/*
 * Measures each value against the first one; the period is not used.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Percentage change of each value from the first one.
 */
public class Performance extends MovingFunction {

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] v = s.getMandatory().value;
		double[] result = empty(count);
		// A zero first value leaves every result NaN, so nothing is added; values 50 then 60 give
		// 0 and 20.
		if (count > 0 && v[0] != 0)
			for (int t = 0; t < count; t++)
				result[t] = 100 * (v[t] - v[0]) / v[0];
		return result;
	}
}
