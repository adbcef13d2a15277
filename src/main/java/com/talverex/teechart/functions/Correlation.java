package com.talverex.teechart.functions;

/**
 * Correlation coefficient of the points' positions and values; 0 when either is constant.
 */
public class Correlation extends Aggregation {

	protected double calculate(double[] x, double[] y, int n) {
		double vx = variance(x, n), vy = variance(y, n);
		if (vx == 0 || vy == 0)
			return 0;
		double mx = sum(x, n) / n, my = sum(y, n) / n, cov = 0;
		for (int t = 0; t < n; t++)
			cov += (x[t] - mx) * (y[t] - my);
		return cov / n / Math.sqrt(vx * vy);
	}
}
