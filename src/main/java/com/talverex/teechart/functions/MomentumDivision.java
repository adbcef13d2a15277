/*
 * Divides each value by the one n points back and scales the result by 100.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Each value as a percentage of the value period points before it.
 */
public class MomentumDivision extends MovingFunction {

	/** Creates the function with a period of 10 points. */
	public MomentumDivision() {
		setPeriod(10);
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] v = s.getMandatory().value;
		double[] result = empty(count);
		for (int t = n; t < count; t++)
			if (v[t - n] != 0)
				result[t] = 100 * v[t] / v[t - n];
		return result;
	}
}
