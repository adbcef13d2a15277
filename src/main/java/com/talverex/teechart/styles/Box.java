// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Box extends Series {
	public Box() {
		this(null);
	}

	public Box(IBaseChart c) {
		super(c);
	}
}
