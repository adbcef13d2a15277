/*
 * Walks the highs and lows, keeping a stop that trails the trend and flips when the price crosses
 * it.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Parabolic stop and reverse, with an acceleration factor from 0.02 up to 0.2 in steps of 0.02.
 */
public class SAR extends FinancialFunction {

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] result = empty(count);
		double[] h = high(s), l = low(s), c = close(s);
		// Fewer than two points leave every result NaN.
		if (count < 2)
			return result;
		boolean up = c[1] >= c[0];
		double sar = up ? l[0] : h[0], ep = up ? h[0] : l[0], af = 0.02;
		for (int t = 1; t < count; t++) {
			sar += af * (ep - sar);
			int p = Math.max(t - 2, 0);
			if (up) {
				// In an uptrend the stop may not rise above the previous two lows; at t 1 both of
				// those are l[0].
				sar = Math.min(sar, Math.min(l[t - 1], l[p]));
				if (l[t] < sar) {
					up = false;
					// On a reversal the stop jumps to the old extreme and the factor restarts at
					// 0.02; nine new extremes reach the 0.2 cap.
					sar = ep;
					ep = l[t];
					af = 0.02;
				} else if (h[t] > ep) {
					ep = h[t];
					af = Math.min(af + 0.02, 0.2);
				}
			} else {
				sar = Math.max(sar, Math.max(h[t - 1], h[p]));
				if (h[t] > sar) {
					up = true;
					sar = ep;
					ep = h[t];
					af = 0.02;
				} else if (l[t] < ep) {
					ep = l[t];
					af = Math.min(af + 0.02, 0.2);
				}
			}
			result[t] = sar;
		}
		return result;
	}
}
