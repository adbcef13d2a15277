// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Bar extends Series {
	public Bar() {
		this(null);
	}

	public Bar(IBaseChart c) {
		super(c);
	}
}
