// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Surface extends Series {
	public Surface() {
		this(null);
	}

	public Surface(IBaseChart c) {
		super(c);
	}
}
