// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Error extends Series {
	public Error() {
		this(null);
	}

	public Error(IBaseChart c) {
		super(c);
	}
}
