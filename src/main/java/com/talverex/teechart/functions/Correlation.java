/*
 * Computes the Pearson correlation of each group through Aggregation. With fewer than two sources
 * the base class groups as usual; with two or more, the values of the first two sources are paired
 * by index.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Correlation coefficient of the points' positions and values, or with two sources or more, of
 * the values of the first two; 0 when either is constant.
 */
public class Correlation extends Aggregation {

	/** With two sources or more, adds one point per period of the values of the first two. */
	public void addPoints(ArrayList sources) {
		if (sources == null || sources.size() < 2) {
			super.addPoints(sources);
			return;
		}
		Series a = (Series) sources.get(0), b = (Series) sources.get(1);
		// Periods follow the shorter source, so the slices copied from both arrays stay within the
		// points each one has.
		addPeriods(a.getCount() <= b.getCount() ? a : b, a.getMandatory().value,
				b.getMandatory().value);
	}

	protected double calculate(double[] x, double[] y, int n) {
		double vx = variance(x, n), vy = variance(y, n);
		if (vx == 0 || vy == 0)
			return 0;
		double mx = sum(x, n) / n, my = sum(y, n) / n, cov = 0;
		for (int t = 0; t < n; t++)
			cov += (x[t] - mx) * (y[t] - my);
		// Example: x 1, 2, 3 and y 2, 4, 6 give variances 2/3 and 8/3 and covariance 4/3, so the
		// result is (4/3) / sqrt(16/9) = 1.
		return cov / n / Math.sqrt(vx * vy);
	}
}
