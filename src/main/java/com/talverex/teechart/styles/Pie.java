// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Pie extends Series {
	public Pie() {
		this(null);
	}

	public Pie(IBaseChart c) {
		super(c);
	}
}
