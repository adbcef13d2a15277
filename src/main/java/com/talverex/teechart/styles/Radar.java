// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Radar extends Series {
	public Radar() {
		this(null);
	}

	public Radar(IBaseChart c) {
		super(c);
	}
}
