// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Donut extends Series {
	public Donut() {
		this(null);
	}

	public Donut(IBaseChart c) {
		super(c);
	}
}
