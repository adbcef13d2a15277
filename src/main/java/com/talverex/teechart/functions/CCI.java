/*
 * Computes the commodity channel index per point from the high, low and close, starting at the
 * first full period.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Commodity channel index: (typical price - its mean) / (0.015 * mean deviation), over the
 * period; the typical price is (high + low + close) / 3.
 */
public class CCI extends FinancialFunction {

	/** Creates the function with a period of 20 points. */
	public CCI() {
		setPeriod(20);
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] result = empty(count);
		double[] h = high(s), l = low(s), c = close(s), tp = new double[count];
		for (int t = 0; t < count; t++)
			tp[t] = (h[t] + l[t] + c[t]) / 3;
		for (int t = n - 1; t < count; t++) {
			double mean = mean(tp, t, n), dev = 0;
			for (int i = t - n + 1; i <= t; i++)
				dev += Math.abs(tp[i] - mean);
			dev /= n;
			// Flat prices give 0 instead of a division by zero. Example with n = 3 and typical
			// prices 1, 2, 3: the mean is 2 and the mean deviation 2 / 3, so the result is (3 - 2)
			// / (0.015 * 2 / 3) = 100.
			result[t] = (dev == 0) ? 0 : (tp[t] - mean) / (0.015 * dev);
		}
		return result;
	}
}
