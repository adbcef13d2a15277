// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Contour extends Series {
	public Contour() {
		this(null);
	}

	public Contour(IBaseChart c) {
		super(c);
	}
}
