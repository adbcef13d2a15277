// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Clock extends Series {
	public Clock() {
		this(null);
	}

	public Clock(IBaseChart c) {
		super(c);
	}
}
