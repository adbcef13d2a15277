/*
 * Sorts the source points by X and then Y, builds the hull with the monotone chain, and adds the
 * corners so that the path ends on its first corner.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueListOrder;

import java.util.ArrayList;

/**
 * The convex hull of the source points, as a closed path (its first point repeated at the end).
 */
public class Perimeter extends Function {

	/** Adds the hull's corners in order; the series' X values are left unsorted for that. */
	public void addPoints(ArrayList sources) {
		Series s = firstSource(sources);
		if (s == null || s.getCount() == 0)
			return;
		int n = s.getCount();
		final double[] x = s.getNotMandatory().value, y = s.getMandatory().value;
		Integer[] p = new Integer[n];
		for (int t = 0; t < n; t++)
			p[t] = t;
		java.util.Arrays.sort(p, (a, b) -> x[a] != x[b] ? Double.compare(x[a], x[b])
				: Double.compare(y[a], y[b]));
		// Monotone chain: the lower hull left to right, then the upper hull back.
		int[] hull = new int[2 * n];
		int k = 0;
		for (int pass = 0; pass < 2; pass++) {
			int start = k;
			for (int i = 0; i < n; i++) {
				int q = p[pass == 0 ? i : n - 1 - i];
				// Pops while the turn is clockwise or straight, so collinear and repeated points
				// are left out of the hull.
				while (k >= start + 2 && cross(x, y, hull[k - 2], hull[k - 1], q) <= 0)
					k--;
				hull[k++] = q;
			}
			// Drops the last point of each pass, because that point also starts the next pass.
			k--;
		}
		series.getNotMandatory().setOrder(ValueListOrder.NONE);
		for (int t = 0; t <= k; t++) {
			// Wrapping t by k makes the final point hull[0], which closes the path; a single
			// source point gives k 0 and adds one point.
			int q = hull[t % Math.max(k, 1)];
			addPoint(x[q], y[q]);
		}
	}

	private static double cross(double[] x, double[] y, int o, int a, int b) {
		return (x[a] - x[o]) * (y[b] - y[o]) - (y[a] - y[o]) * (x[b] - x[o]);
	}
}
