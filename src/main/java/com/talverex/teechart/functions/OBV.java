/*
 * Builds a running volume total from the first volume, signed by each move of the close.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * On balance volume: from the first volume, each volume is added when the close rises and taken
 * away when it falls.
 */
public class OBV extends FinancialFunction {

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] result = empty(count);
		Series vs = volume(sources);
		// Without a volume series every result stays NaN, so no points are added.
		if (vs == null)
			return result;
		double[] c = close(s), v = vs.getMandatory().value;
		for (int t = 0; t < Math.min(count, vs.getCount()); t++)
			result[t] = (t == 0) ? v[0] : result[t - 1] + Math.signum(c[t] - c[t - 1]) * v[t];
		return result;
	}
}
