// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class FastLine extends Series {
	public FastLine() {
		this(null);
	}

	public FastLine(IBaseChart c) {
		super(c);
	}
}
