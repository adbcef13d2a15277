// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Shape extends Series {
	public Shape() {
		this(null);
	}

	public Shape(IBaseChart c) {
		super(c);
	}
}
