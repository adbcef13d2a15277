/*
 * Scans the n highs and lows that end at each point, the current point included, with the first
 * value at index n-1.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Stochastic oscillator (%K): where each close stands between the lowest low and the highest
 * high of the period, in percent.
 */
public class Stochastic extends FinancialFunction {

	/** Creates the function with a period of 14 points. */
	public Stochastic() {
		setPeriod(14);
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] result = empty(count);
		double[] h = high(s), l = low(s), c = close(s);
		for (int t = n - 1; t < count; t++) {
			double hh = h[t], ll = l[t];
			for (int i = t - n + 1; i < t; i++) {
				hh = Math.max(hh, h[i]);
				ll = Math.min(ll, l[i]);
			}
			// Equal high and low leave NaN; low 10, high 20 and close 15 give 50.
			if (hh != ll)
				result[t] = 100 * (c[t] - ll) / (hh - ll);
		}
		return result;
	}
}
