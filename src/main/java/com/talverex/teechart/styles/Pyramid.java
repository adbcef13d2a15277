// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Pyramid extends Series {
	public Pyramid() {
		this(null);
	}

	public Pyramid(IBaseChart c) {
		super(c);
	}
}
