// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class HorizBox extends Series {
	public HorizBox() {
		this(null);
	}

	public HorizBox(IBaseChart c) {
		super(c);
	}
}
