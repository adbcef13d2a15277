/*
 * Computes Bollinger bands: the upper band goes in the function's own series and the lower band in
 * a second series that this class creates. calculate returns upper as its result and leaves lower
 * in a field. addPoints clears that field, lets the base class run, then copies the stored values
 * into the lower band series. setSeries and setChart keep the lower series on the same chart as
 * the function's series.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Bollinger bands: the mean of the close over the period plus (upper band, in this function's
 * series) and less (lower band, in a series of its own on the same chart) twice its standard
 * deviation.
 */
public class Bollinger extends FinancialFunction {

	private Series lowBand;
	/**
	 * Holds the values from the last calculation, which addPoints reads right after the base class
	 * has run.
	 */
	private transient double[] lower;

	/** Creates the function with a period of 20 points. */
	public Bollinger() {
		setPeriod(20);
	}

	/**
	 * Returns the series of the lower band: a series of the same type, made on the chart of
	 * this function's series when first needed; null while that series has no chart.
	 */
	private Series getLowBand() {
		// Created lazily because it needs a chart; if creation throws, lowBand stays null and the
		// lower band is skipped.
		if (lowBand == null && series != null && series.getChart() != null)
			try {
				lowBand = Series.createNewSeries(series.getChart(), series.getClass(), null);
				lowBand.setColor(series.getColor());
			} catch (Exception e) {
				lowBand = null;
			}
		return lowBand;
	}

	/** Takes the lower band off the chart when the function leaves its series. */
	public void setSeries(Series value) {
		super.setSeries(value);
		if (value == null)
			setChart(null);
	}

	/** Moves the lower band with the function's series to another chart, or off the chart. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		if (lowBand != null)
			lowBand.setChart(c);
	}

	/**
	 * Adds the upper band to this function's series and the lower one to its own series, which
	 * takes the title of this function's series.
	 */
	public void addPoints(ArrayList sources) {
		// Cleared first so that a pass in which calculate does not run leaves the lower band empty
		// instead of showing earlier values.
		lower = null;
		super.addPoints(sources);
		Series low = getLowBand();
		if (low == null)
			return;
		low.setTitle(series.getTitle());
		low.beginUpdate();
		low.clear();
		if (lower != null) {
			double[] x = mainSource(sources).getNotMandatory().value;
			for (int t = 0; t < lower.length; t++)
				if (!Double.isNaN(lower[t]))
					if (low.getYMandatory())
						low.add(x[t], lower[t]);
					else
						low.add(lower[t], x[t]);
		}
		low.endUpdate();
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] v = close(s), upper = empty(count);
		lower = empty(count);
		// Starts at n - 1, the first index with a full window. Example: the window 2, 4, 4, 4, 5,
		// 5, 7, 9 has mean 5 and squared deviations summing to 32, so the deviation is sqrt(32 /
		// 8) = 2, the upper band 9 and the lower band 1.
		for (int t = n - 1; t < count; t++) {
			double mean = mean(v, t, n), sum = 0;
			for (int i = t - n + 1; i <= t; i++)
				sum += (v[i] - mean) * (v[i] - mean);
			double d = 2 * Math.sqrt(sum / n);
			upper[t] = mean + d;
			lower[t] = mean - d;
		}
		return upper;
	}
}
