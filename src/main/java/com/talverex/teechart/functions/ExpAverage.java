/*
 * Smooths the source values with a fixed weight of 0.2 on each new value, starting from the first
 * value: 10 then 20 give 10, then 0.2 * 20 + 0.8 * 10 = 12.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Exponential average: the first value, then each value times 0.2 plus the previous average
 * times 0.8.
 */
public class ExpAverage extends MovingFunction {

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] v = s.getMandatory().value;
		double[] result = empty(count);
		for (int t = 0; t < count; t++)
			result[t] = (t == 0) ? v[0] : 0.2 * v[t] + 0.8 * result[t - 1];
		return result;
	}
}
