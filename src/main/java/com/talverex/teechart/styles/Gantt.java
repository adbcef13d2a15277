// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Gantt extends Series {
	public Gantt() {
		this(null);
	}

	public Gantt(IBaseChart c) {
		super(c);
	}
}
