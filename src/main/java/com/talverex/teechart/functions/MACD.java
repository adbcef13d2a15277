package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Moving average convergence divergence: the exponential moving average of the close over the
 * fast period less the one over the period (the slow one).
 */
public class MACD extends FinancialFunction {

	private int fastPeriod = 12;

	/** Creates the function with a slow period of 26 points and a fast one of 12. */
	public MACD() {
		setPeriod(26);
	}

	/** Returns the fast period, in points. */
	public int getFastPeriod() {
		return fastPeriod;
	}

	/** Sets the fast period, in points, and recomputes the points. */
	public void setFastPeriod(int value) {
		if (fastPeriod != value) {
			fastPeriod = value;
			recalculate();
		}
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] v = close(s), result = empty(count);
		double[] fast = ema(v, count, Math.max(1, fastPeriod)), slow = ema(v, count, n);
		for (int t = 0; t < count; t++)
			result[t] = value(fast[t], slow[t]);
		return result;
	}

	/** Returns the value from the fast and the slow average. */
	protected double value(double fast, double slow) {
		return fast - slow;
	}
}
