/*
 * Solves for the spline's second derivatives, then evaluates the spline at four even steps per
 * interval and ends on the last source point. Three source points therefore give 9 points.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Smooth curve through the source points: a natural cubic spline, valued 4 times between each
 * two points.
 */
public class Smoothing extends Function {

	/** How many points each interval between two source points gets. */
	private static final int FACTOR = 4;

	/** Adds the points of the spline through the first source. */
	public void addPoints(ArrayList sources) {
		Series s = firstSource(sources);
		if (s == null)
			return;
		int n = s.getCount();
		// X must strictly increase, because every step divides by differences of X.
		double[] x = s.getNotMandatory().value, y = s.getMandatory().value;
		// Second derivatives of the natural spline, by the tridiagonal algorithm.
		double[] d2 = new double[n], u = new double[n];
		for (int i = 1; i < n - 1; i++) {
			double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
			double p = sig * d2[i - 1] + 2;
			d2[i] = (sig - 1) / p;
			u[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
			u[i] = (6 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
		}
		// This is the back substitution; d2[0] and d2[n-1] stay 0, which gives the natural ends.
		for (int i = n - 2; i > 0; i--)
			d2[i] = d2[i] * d2[i + 1] + u[i];
		for (int i = 0; i < n - 1; i++) {
			double h = x[i + 1] - x[i];
			for (int k = 0; k < FACTOR; k++) {
				// At b 0 the cubic terms vanish, so each interval starts exactly at y[i].
				double b = (double) k / FACTOR, a = 1 - b;
				addPoint(x[i] + b * h, a * y[i] + b * y[i + 1]
						+ ((a * a * a - a) * d2[i] + (b * b * b - b) * d2[i + 1]) * h * h / 6);
			}
		}
		if (n > 0)
			addPoint(x[n - 1], y[n - 1]);
	}
}
