// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Waterfall extends Series {
	public Waterfall() {
		this(null);
	}

	public Waterfall(IBaseChart c) {
		super(c);
	}
}
