/*
 * Runs a subclass's calculate over the main source and adds each non-NaN result at that point's X.
 * With a RANGE period, n becomes the number of points in the first X window and is used at every
 * point. empty, mean and ema are the shared building blocks: results start as NaN, and any result
 * left NaN is never added.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Base of the functions that compute one value at each point of their main source, mostly from
 * the period that ends there: a number of points, or as many as an X range holds from the first.
 */
public abstract class MovingFunction extends Function {

	/** Adds a point at each X of the main source that has a value. */
	public void addPoints(ArrayList sources) {
		Series s = mainSource(sources);
		if (s == null)
			return;
		// With RANGE, X values 0,1,2,3 and period 2.5, the first window ends at 2.5 and holds 3
		// points, so n is 3.
		int n = (getPeriodStyle() == PeriodStyle.RANGE && s.getCount() > 0) ? periodEnd(s, 0)
				: periodPoints();
		double[] r = calculate(sources, s, s.getCount(), n);
		double[] x = s.getNotMandatory().value;
		for (int t = 0; t < r.length; t++)
			if (!Double.isNaN(r[t]))
				addPoint(x[t], r[t]);
	}

	/** Returns the source whose points are followed: the first one. */
	protected Series mainSource(ArrayList sources) {
		return firstSource(sources);
	}

	/**
	 * Returns the value at each of the count points of s (NaN where there is none), n being the
	 * period in points.
	 */
	protected abstract double[] calculate(ArrayList sources, Series s, int count, int n);

	/** Returns an array of count NaN values. */
	protected static double[] empty(int count) {
		double[] result = new double[count];
		java.util.Arrays.fill(result, Double.NaN);
		return result;
	}

	/** Returns the mean of the n values of v that end at index last. */
	protected static double mean(double[] v, int last, int n) {
		double result = 0;
		for (int t = last - n + 1; t <= last; t++)
			result += v[t];
		return result / n;
	}

	/**
	 * Returns the exponential moving average of the first count values of v over n points: the
	 * mean of the first n, then each value weighted by 2/(n+1); NaN before index n-1.
	 */
	protected static double[] ema(double[] v, int count, int n) {
		double[] result = empty(count);
		double k = 2.0 / (n + 1);
		for (int t = n - 1; t < count; t++)
			result[t] = (t == n - 1) ? mean(v, t, n) : k * v[t] + (1 - k) * result[t - 1];
		return result;
	}
}
