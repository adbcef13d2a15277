// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Area extends Series {
	public Area() {
		this(null);
	}

	public Area(IBaseChart c) {
		super(c);
	}
}
