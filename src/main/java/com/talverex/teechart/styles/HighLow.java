// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class HighLow extends Series {
	public HighLow() {
		this(null);
	}

	public HighLow(IBaseChart c) {
		super(c);
	}
}
