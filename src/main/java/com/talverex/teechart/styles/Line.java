// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Line extends Series {
	public Line() {
		this(null);
	}

	public Line(IBaseChart c) {
		super(c);
	}
}
