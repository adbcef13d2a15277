// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class ColorGrid extends Series {
	public ColorGrid() {
		this(null);
	}

	public ColorGrid(IBaseChart c) {
		super(c);
	}
}
