// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Volume extends Series {
	public Volume() {
		this(null);
	}

	public Volume(IBaseChart c) {
		super(c);
	}
}
