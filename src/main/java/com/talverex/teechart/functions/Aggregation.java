/*
 * Turns groups of points into one point each. addPoints chooses the grouping: with several
 * sources, addAcross gathers index i from each source; with one source, addPeriods slices the
 * values by period. Either way, calculate (supplied by subclasses) reduces the gathered positions
 * and values, helped by sum and variance.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Base of the functions that reduce a group of values to one: with several sources, the values
 * of each point index across them; with one source, the values of each period.
 */
public abstract class Aggregation extends Function {

	/**
	 * Adds one point per index of the first source when there are several sources, else one per
	 * period of the only source.
	 */
	public void addPoints(ArrayList sources) {
		Series s = firstSource(sources);
		if (s == null)
			return;
		if (sources.size() > 1)
			addAcross(sources, s.getCount());
		else
			addPeriods(s, s.getNotMandatory().value, s.getMandatory().value);
	}

	/** Adds one point per period of s, reducing the positions xs and values ys of its points. */
	protected void addPeriods(Series s, double[] xs, double[] ys) {
		// periodEnd gives the exclusive end of the period that starts at first, and first jumps to
		// it, so every point falls in exactly one period.
		for (int first = 0, end; first < s.getCount(); first = end) {
			end = periodEnd(s, first);
			int n = end - first;
			double[] x = new double[n];
			double[] y = new double[n];
			// Copies the slice so calculate always sees the group from index 0.
			System.arraycopy(xs, first, x, 0, n);
			System.arraycopy(ys, first, y, 0, n);
			addPoint(periodX(s, first, end - 1), calculate(x, y, n));
		}
	}

	private void addAcross(ArrayList sources, int count) {
		double[] x = new double[sources.size()];
		double[] y = new double[sources.size()];
		// The first source's count sets how many points come out. A source shorter than that is
		// skipped at the indices it lacks, so n is then smaller than sources.size().
		for (int i = 0; i < count; i++) {
			// x and y are reused for each index; stale entries beyond n remain, but calculate
			// reads only the first n.
			int n = 0;
			for (int t = 0; t < sources.size(); t++) {
				Series s = (Series) sources.get(t);
				if (i < s.getCount()) {
					x[n] = s.getNotMandatory().value[i];
					y[n++] = s.getMandatory().value[i];
				}
			}
			// The point sits at x[0], the position taken from the first source that holds index i.
			addPoint(x[0], calculate(x, y, n));
		}
	}

	/** Returns the sum of the first n values of v. */
	protected static double sum(double[] v, int n) {
		double result = 0;
		for (int t = 0; t < n; t++)
			result += v[t];
		return result;
	}

	/** Returns the population variance of the first n values of v. */
	protected static double variance(double[] v, int n) {
		// Population variance divides by n. Example: 1, 2 and 3 have mean 2 and squared deviations
		// 1 + 0 + 1 = 2, so the variance is 2 / 3.
		double mean = sum(v, n) / n, result = 0;
		for (int t = 0; t < n; t++)
			result += (v[t] - mean) * (v[t] - mean);
		return result / n;
	}

	/** Reduces the n positions x and values y of one group (n is at least 1) to one value. */
	protected abstract double calculate(double[] x, double[] y, int n);
}
