/*
 * Computes the close location value of each point, weighted by volume when there is a volume
 * source.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Close location value: ((close - low) - (high - close)) / (high - low), times the volume when
 * there is a volume source.
 */
public class CLV extends FinancialFunction {

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] result = empty(count);
		double[] h = high(s), l = low(s), c = close(s);
		Series vs = volume(sources);
		for (int t = 0; t < count; t++) {
			// Ranges from -1 (close at the low) to 1 (close at the high): high 10, low 8 and close
			// 9.5 give (1.5 - 0.5) / 2 = 0.5. A zero range gives 0.
			result[t] = (h[t] == l[t]) ? 0 : ((c[t] - l[t]) - (h[t] - c[t])) / (h[t] - l[t]);
			// Points beyond the end of the volume series keep their unweighted value.
			if (vs != null && t < vs.getCount())
				result[t] *= vs.getMandatory().value[t];
		}
		return result;
	}
}
