// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class ImageBar extends Series {
	public ImageBar() {
		this(null);
	}

	public ImageBar(IBaseChart c) {
		super(c);
	}
}
