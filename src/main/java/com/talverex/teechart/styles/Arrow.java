// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Arrow extends Series {
	public Arrow() {
		this(null);
	}

	public Arrow(IBaseChart c) {
		super(c);
	}
}
