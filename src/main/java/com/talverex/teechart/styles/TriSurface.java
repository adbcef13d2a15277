// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class TriSurface extends Series {
	public TriSurface() {
		this(null);
	}

	public TriSurface(IBaseChart c) {
		super(c);
	}
}
