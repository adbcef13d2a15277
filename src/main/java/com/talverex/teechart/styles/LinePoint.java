/*
 * A line series with its pointers shown and X values unsorted. Points are joined in the order they
 * were added, so the line can double back along X.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Line point series: points shown with their pointers and joined by lines in the order they
 * were added (X is not sorted).
 */
public class LinePoint extends Line {

	public LinePoint() {
		this(null);
	}

	public LinePoint(IBaseChart c) {
		super(c);
		point.setVisible(true);
		vxValues.setOrder(ValueListOrder.NONE);
	}

	public String getDescription() {
		return Language.getString("GalleryLinePoint");
	}
}
