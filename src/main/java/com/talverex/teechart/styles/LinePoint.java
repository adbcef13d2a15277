// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class LinePoint extends Series {
	public LinePoint() {
		this(null);
	}

	public LinePoint(IBaseChart c) {
		super(c);
	}
}
