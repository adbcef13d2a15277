// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Points3D extends Series {
	public Points3D() {
		this(null);
	}

	public Points3D(IBaseChart c) {
		super(c);
	}
}
