/*
 * Thins the first source period by period, keeping at most two points from each: the lowest and
 * the highest.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Fewer points keeping the shape: of each period of the source, only its lowest and highest
 * points, in their order.
 */
public class DownSampling extends Function {

	/** Creates the function with a period of 10 points. */
	public DownSampling() {
		setPeriod(10);
	}

	/** Adds the lowest and highest point of each period of the first source. */
	public void addPoints(ArrayList sources) {
		Series s = firstSource(sources);
		if (s == null)
			return;
		double[] x = s.getNotMandatory().value, y = s.getMandatory().value;
		for (int first = 0, end; first < s.getCount(); first = end) {
			end = periodEnd(s, first);
			int low = first, high = first;
			for (int t = first + 1; t < end; t++) {
				// Strict comparisons keep the first of several tied values.
				if (y[t] < y[low])
					low = t;
				if (y[t] > y[high])
					high = t;
			}
			// The earlier index is added first so X order is kept; when low and high are the same
			// index, as in a one-point or flat period, only one point is added.
			addPoint(x[Math.min(low, high)], y[Math.min(low, high)]);
			if (low != high)
				addPoint(x[Math.max(low, high)], y[Math.max(low, high)]);
		}
	}
}
