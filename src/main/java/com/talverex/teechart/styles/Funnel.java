// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Funnel extends Series {
	public Funnel() {
		this(null);
	}

	public Funnel(IBaseChart c) {
		super(c);
	}
}
