// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class HorizArea extends Series {
	public HorizArea() {
		this(null);
	}

	public HorizArea(IBaseChart c) {
		super(c);
	}
}
