// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class HorizBar extends Series {
	public HorizBar() {
		this(null);
	}

	public HorizBar(IBaseChart c) {
		super(c);
	}
}
