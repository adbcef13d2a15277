// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class WindRose extends Series {
	public WindRose() {
		this(null);
	}

	public WindRose(IBaseChart c) {
		super(c);
	}
}
