// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Histogram extends Series {
	public Histogram() {
		this(null);
	}

	public Histogram(IBaseChart c) {
		super(c);
	}
}
