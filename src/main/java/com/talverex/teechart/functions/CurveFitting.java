/*
 * Fits a least-squares polynomial to the source's positions and values and evaluates it at every
 * X. calculate rescales X and builds the normal equations. It solves them by Gauss-Jordan
 * elimination with partial pivoting and evaluates the result with Horner's rule. setPolyDegree
 * recomputes through recalculate.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Least-squares polynomial of the given degree through the source points, valued at each X.
 */
public class CurveFitting extends MovingFunction {

	private int polyDegree;

	/** Creates the function with a degree of 3. */
	public CurveFitting() {
		this(3);
	}

	CurveFitting(int degree) {
		polyDegree = degree;
	}

	/** Returns the degree of the polynomial. */
	public int getPolyDegree() {
		return polyDegree;
	}

	/** Sets the degree of the polynomial (at least 1) and recomputes the points. */
	public void setPolyDegree(int value) {
		if (polyDegree != value) {
			polyDegree = value;
			recalculate();
		}
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] result = empty(count);
		// m is the number of coefficients, capped at count so there are never more unknowns than
		// points: degree 3 with only 2 points fits a line. No points gives m = 0.
		int m = Math.min(polyDegree, count - 1) + 1;
		if (m < 1)
			return result;
		double[] x = s.getNotMandatory().value, y = s.getMandatory().value;
		// X is mapped onto 0..1 so the powers stay well conditioned.
		double min = x[0], max = x[0];
		for (int t = 1; t < count; t++) {
			min = Math.min(min, x[t]);
			max = Math.max(max, x[t]);
		}
		// A zero range would divide by zero, so 1 is used and every u becomes 0.
		double range = (max == min) ? 1 : max - min;
		// The normal equations a * c = b, solved by Gaussian elimination.
		double[][] a = new double[m][m + 1];
		// Row i, column j sums u^(i+j); the last column sums u^i times y.
		for (int t = 0; t < count; t++) {
			double u = (x[t] - min) / range;
			for (int i = 0; i < m; i++)
				for (int j = 0; j <= m; j++)
					a[i][j] += Math.pow(u, i) * ((j == m) ? y[t] : Math.pow(u, j));
		}
		// Partial pivoting swaps in the row with the largest entry in column i, which limits
		// rounding error. A zero pivot means the system is singular, for example all X equal with
		// m of 2 or more, and the results stay as empty gave them.
		for (int i = 0; i < m; i++) {
			int p = i;
			for (int r = i + 1; r < m; r++)
				if (Math.abs(a[r][i]) > Math.abs(a[p][i]))
					p = r;
			double[] tmp = a[i];
			a[i] = a[p];
			a[p] = tmp;
			if (a[i][i] == 0)
				return result;
			// Column i is eliminated from every other row, not only those below, so the matrix
			// ends up diagonal and each coefficient is a[i][m] / a[i][i].
			for (int r = 0; r < m; r++)
				if (r != i) {
					double f = a[r][i] / a[i][i];
					for (int j = i; j <= m; j++)
						a[r][j] -= f * a[i][j];
				}
		}
		for (int t = 0; t < count; t++) {
			double u = (x[t] - min) / range, value = 0;
			// Horner's rule, from the highest coefficient down.
			for (int i = m - 1; i >= 0; i--)
				value = value * u + a[i][m] / a[i][i];
			result[t] = value;
		}
		return result;
	}
}
