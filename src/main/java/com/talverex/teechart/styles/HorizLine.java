// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class HorizLine extends Series {
	public HorizLine() {
		this(null);
	}

	public HorizLine(IBaseChart c) {
		super(c);
	}
}
