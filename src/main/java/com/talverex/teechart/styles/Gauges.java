// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Gauges extends Series {
	public Gauges() {
		this(null);
	}

	public Gauges(IBaseChart c) {
		super(c);
	}
}
