// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Vector3D extends Series {
	public Vector3D() {
		this(null);
	}

	public Vector3D(IBaseChart c) {
		super(c);
	}
}
