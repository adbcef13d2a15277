// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Polar extends Series {
	public Polar() {
		this(null);
	}

	public Polar(IBaseChart c) {
		super(c);
	}
}
