// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Candle extends OHLC {
	public Candle() {
		this(null);
	}

	public Candle(IBaseChart c) {
		super(c);
	}
}
