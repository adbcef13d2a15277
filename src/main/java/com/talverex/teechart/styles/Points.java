// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Points extends Series {
	public Points() {
		this(null);
	}

	public Points(IBaseChart c) {
		super(c);
	}
}
