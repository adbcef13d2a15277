/*
 * Groups the first source's points into periods and emits one bar per period. Each period runs
 * from first up to periodEnd, exclusive. The open comes from its first point and the close from
 * its last, while the loop tracks the extremes. An OHLC series receives the bar directly through
 * its add, bypassing addPoint; any other series gets the close alone.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.OHLC;
import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Compresses the prices of the first source by date period (by default 7 days on the X axis,
 * placed at each period's first date): per period its first open, highest high, lowest low and
 * last close. An OHLC series gets all four, another series the close.
 */
public class CompressOHLC extends Function {

	/** Creates the function with a period of 7 days, each placed at its first date. */
	public CompressOHLC() {
		setPeriodStyle(PeriodStyle.RANGE);
		setPeriodAlign(PeriodAlign.FIRST);
		setPeriod(7);
	}

	/** Adds one point per period of the first source. */
	public void addPoints(ArrayList sources) {
		Series s = firstSource(sources);
		if (s == null)
			return;
		double[] o = FinancialFunction.open(s), h = FinancialFunction.high(s);
		double[] l = FinancialFunction.low(s), c = FinancialFunction.close(s);
		for (int first = 0, end; first < s.getCount(); first = end) {
			end = periodEnd(s, first);
			// Seeding with the first point means a one-point period takes that point's own high
			// and low.
			double high = h[first], low = l[first];
			for (int t = first + 1; t < end; t++) {
				high = Math.max(high, h[t]);
				low = Math.min(low, l[t]);
			}
			// periodX places the bar; the constructor's FIRST alignment puts it at the period's
			// first date.
			double x = periodX(s, first, end - 1);
			if (series instanceof OHLC)
				((OHLC) series).add(x, o[first], high, low, c[end - 1]);
			else
				addPoint(x, c[end - 1]);
		}
	}
}
