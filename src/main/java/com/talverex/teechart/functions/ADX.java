/*
 * Computes Wilder's average directional index from the high, low and close arrays, giving one
 * value per point; the first 2n - 1 entries are left as empty gave them.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Average directional index over the period (Wilder).
 */
public class ADX extends FinancialFunction {

	/** Creates the function with a period of 14 points. */
	public ADX() {
		setPeriod(14);
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] result = empty(count);
		double[] h = high(s), l = low(s), c = close(s);
		double tr = 0, plus = 0, minus = 0, adx = 0;
		for (int t = 1; t < count; t++) {
			double up = h[t] - h[t - 1], down = l[t - 1] - l[t];
			double r = Math.max(h[t] - l[t],
					Math.max(Math.abs(h[t] - c[t - 1]), Math.abs(l[t] - c[t - 1])));
			// During the first n steps the sums only accumulate; after that each one is smoothed
			// as the old value times (1 - 1/n) plus the new one.
			double f = (t <= n) ? 1 : 1 - 1.0 / n;
			tr = tr * f + r;
			plus = plus * f + ((up > down && up > 0) ? up : 0);
			minus = minus * f + ((down > up && down > 0) ? down : 0);
			if (t < n)
				continue;
			// Both directional indicators would be divided by the same smoothed true range, which
			// cancels in this ratio; the ratio is 0 when there is no directional movement.
			double dx = (plus + minus == 0) ? 0 : 100 * Math.abs(plus - minus) / (plus + minus);
			// From t = n to 2n - 1 the n DX values are averaged; after that ADX is smoothed. With
			// n = 14 the first result is at t = 27.
			adx = (t < 2 * n) ? adx + dx / n : (adx * (n - 1) + dx) / n;
			if (t >= 2 * n - 1)
				result[t] = adx;
		}
		return result;
	}
}
