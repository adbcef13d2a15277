/*
 * A bar series for horizontal use: X values unsorted, Y values ascending. readResolve calls
 * setHorizontal again each time a serialized object is read back.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Horizontal bar series: bars from the origin along the X axis; the points go along Y.
 */
public class HorizBar extends Bar {

	public HorizBar() {
		this(null);
	}

	public HorizBar(IBaseChart c) {
		super(c);
		vxValues.setOrder(ValueListOrder.NONE);
		vyValues.setOrder(ValueListOrder.ASCENDING);
	}

	protected Object readResolve() {
		super.readResolve();
		setHorizontal();
		return this;
	}

	public String getDescription() {
		return Language.getString("GalleryHorizBar");
	}
}
