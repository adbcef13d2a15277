// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class ErrorBar extends Series {
	public ErrorBar() {
		this(null);
	}

	public ErrorBar(IBaseChart c) {
		super(c);
	}
}
