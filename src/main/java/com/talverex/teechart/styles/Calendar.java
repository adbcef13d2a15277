// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Calendar extends Series {
	public Calendar() {
		this(null);
	}

	public Calendar(IBaseChart c) {
		super(c);
	}
}
