/*
 * Averages the rises and falls of the close over the first n changes, then smooths each later
 * change by Wilder's rule.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Relative strength index over the period, from Wilder's averages of the close's rises and falls.
 */
public class RSI extends FinancialFunction {

	/** Creates the function with a period of 14 points. */
	public RSI() {
		setPeriod(14);
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] result = empty(count);
		double[] c = close(s);
		double gain = 0, loss = 0;
		for (int t = 1; t < count; t++) {
			double d = c[t] - c[t - 1];
			if (t <= n) {
				gain += Math.max(d, 0) / n;
				loss += Math.max(-d, 0) / n;
			} else {
				gain = (gain * (n - 1) + Math.max(d, 0)) / n;
				loss = (loss * (n - 1) + Math.max(-d, 0)) / n;
			}
			// The first value lands at index n, and a zero loss gives 100; gain 2 and loss 1 make
			// RS 2 and the result about 66.67.
			if (t >= n)
				result[t] = (loss == 0) ? 100 : 100 - 100 / (1 + gain / loss);
		}
		return result;
	}
}
