// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Bubble extends Series {
	public Bubble() {
		this(null);
	}

	public Bubble(IBaseChart c) {
		super(c);
	}
}
