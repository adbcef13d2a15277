// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class Map extends Series {
	public Map() {
		this(null);
	}

	public Map(IBaseChart c) {
		super(c);
	}
}
