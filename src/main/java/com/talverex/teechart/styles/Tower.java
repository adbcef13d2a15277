// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Tower extends Series {
	public Tower() {
		this(null);
	}

	public Tower(IBaseChart c) {
		super(c);
	}
}
