// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Bezier extends Series {
	public Bezier() {
		this(null);
	}

	public Bezier(IBaseChart c) {
		super(c);
	}
}
