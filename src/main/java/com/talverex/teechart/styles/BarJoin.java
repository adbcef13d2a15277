// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class BarJoin extends Series {
	public BarJoin() {
		this(null);
	}

	public BarJoin(IBaseChart c) {
		super(c);
	}
}
