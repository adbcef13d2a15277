/*
 * Keeps four prices for each date. The X values hold the dates and the inherited Y values hold the
 * close; three extra value lists hold open, high and low. add(date, open, high, low, close) puts
 * the three extra prices in each list's tempValue before it calls the inherited add(date, close),
 * so they are in place when that call adds the point. The Y range spans every price list, so the
 * axes cover the whole of each bar.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Base of the financial series: for each date (the X values) an open, high, low and close
 * (the Y values) price.
 */
public class OHLC extends Series {

	protected ValueList openValues, highValues, lowValues;

	public OHLC(IBaseChart c) {
		super(c);
		vxValues.setDateTime(true);
		vyValues.setName(Language.getString("ValuesClose"));
		openValues = new ValueList(this, Language.getString("ValuesOpen"));
		highValues = new ValueList(this, Language.getString("ValuesHigh"));
		lowValues = new ValueList(this, Language.getString("ValuesLow"));
	}

	/** The open prices. */
	public ValueList getOpenValues() {
		return openValues;
	}

	/** The high prices. */
	public ValueList getHighValues() {
		return highValues;
	}

	/** The low prices. */
	public ValueList getLowValues() {
		return lowValues;
	}

	/** The close prices: the Y values. */
	public ValueList getCloseValues() {
		return vyValues;
	}

	/** Adds the prices of a date and returns its index. */
	public int add(double date, double open, double high, double low, double close) {
		openValues.tempValue = open;
		highValues.tempValue = high;
		lowValues.tempValue = low;
		return add(date, close);
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = randomBounds(num);
		double close = r.tmpY;
		for (int t = 0; t < num; t++) {
			// d is 5% of DifY. The next close moves up to d either way from the previous close,
			// and Math.abs keeps it from going negative. High and low reach a further random
			// fraction of d past the body, and the low is clamped at 0.
			double open = close, d = r.DifY * 0.05;
			close = Math.abs(open + d * 2 * (r.Random() - 0.5));
			add(r.tmpX, open, Math.max(open, close) + d * r.Random(),
					Math.max(0, Math.min(open, close) - d * r.Random()), close);
			// A StepX of 0 falls back to a step of 1, so no two dates are the same.
			r.tmpX += r.StepX == 0 ? 1 : r.StepX;
		}
	}

	public double getMaxYValue() {
		return Math.max(highValues.getMaximum(), Math.max(openValues.getMaximum(), super.getMaxYValue()));
	}

	public double getMinYValue() {
		return Math.min(lowValues.getMinimum(), Math.min(openValues.getMinimum(), super.getMinYValue()));
	}
}
