/*
 * Returns ema of the source values with the function's period as its length, which is 10 points by
 * default.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Exponential moving average over the period.
 */
public class ExpMovAverage extends MovingFunction {

	/** Creates the function with a period of 10 points. */
	public ExpMovAverage() {
		setPeriod(10);
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		return ema(s.getMandatory().value, count, n);
	}
}
