// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Bar3D extends Series {
	public Bar3D() {
		this(null);
	}

	public Bar3D(IBaseChart c) {
		super(c);
	}
}
