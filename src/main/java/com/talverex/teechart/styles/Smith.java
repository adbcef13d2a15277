// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Smith extends Series {
	public Smith() {
		this(null);
	}

	public Smith(IBaseChart c) {
		super(c);
	}
}
