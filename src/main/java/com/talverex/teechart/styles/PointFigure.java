// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

public class PointFigure extends Series {
	public PointFigure() {
		this(null);
	}

	public PointFigure(IBaseChart c) {
		super(c);
	}
}
