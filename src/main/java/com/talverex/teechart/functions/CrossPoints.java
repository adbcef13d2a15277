/*
 * Finds where the polylines of the first two sources cross, walking both in X order. For each
 * segment of a, pointer j skips the b segments that end before it starts. The inner loop then
 * tests each b segment that starts no later than a's segment ends. j never moves back, which
 * relies on ascending X in both sources.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * The points where the lines joining the points of the first two sources cross.
 */
public class CrossPoints extends Function {

	/** Adds each crossing of the first two sources' lines (their X ascending). */
	public void addPoints(ArrayList sources) {
		if (sources == null || sources.size() < 2)
			return;
		Series a = (Series) sources.get(0), b = (Series) sources.get(1);
		double[] ax = a.getNotMandatory().value, ay = a.getMandatory().value;
		double[] bx = b.getNotMandatory().value, by = b.getMandatory().value;
		int j = 0;
		for (int i = 0; i < a.getCount() - 1; i++) {
			while (j < b.getCount() - 1 && bx[j + 1] < ax[i])
				j++;
			for (int k = j; k < b.getCount() - 1 && bx[k] <= ax[i + 1]; k++) {
				// Segment a(i) + t * da meets b(k) + u * db.
				double dax = ax[i + 1] - ax[i], day = ay[i + 1] - ay[i];
				double dbx = bx[k + 1] - bx[k], dby = by[k + 1] - by[k];
				double den = dax * dby - day * dbx;
				// Parallel segments, collinear ones included, have no single crossing and are
				// skipped.
				if (den == 0)
					continue;
				// t and u are the fractions along a's and b's segments where they meet. Example: a
				// from (0,0) to (2,2) and b from (0,2) to (2,0) give den = -8 and t = u = 0.5, so
				// the crossing is at (1,1).
				double t = ((bx[k] - ax[i]) * dby - (by[k] - ay[i]) * dbx) / den;
				double u = ((bx[k] - ax[i]) * day - (by[k] - ay[i]) * dax) / den;
				// The half-open ranges count a crossing at a shared vertex once, with the next
				// segment pair, instead of twice.
				if (t >= 0 && t < 1 && u >= 0 && u < 1)
					addPoint(ax[i] + t * dax, ay[i] + t * day);
			}
		}
	}
}
