/*
 * Subtracts a slow exponential average of the closes from a fast one at every point. The value
 * method is the hook that PVO overrides to combine the two averages differently.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Moving average convergence divergence: the exponential moving average of the close over 12
 * points (the fast one) less the one over the period (the slow one).
 */
public class MACD extends FinancialFunction {

	/** Creates the function with a slow period of 26 points. */
	public MACD() {
		setPeriod(26);
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] v = close(s), result = empty(count);
		double[] fast = ema(v, count, 12), slow = ema(v, count, n);
		for (int t = 0; t < count; t++)
			result[t] = value(fast[t], slow[t]);
		return result;
	}

	/** Returns the value from the fast and the slow average. */
	protected double value(double fast, double slow) {
		return fast - slow;
	}
}
