// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class OHLC extends Series {
	public OHLC(IBaseChart c) {
		super(c);
	}
	public ValueList getOpenValues() { return null; }
	public ValueList getHighValues() { return null; }
	public ValueList getLowValues() { return null; }
	public ValueList getCloseValues() { return getYValues(); }
	public int add(double date, double open, double high, double low, double close) { return -1; }
}
