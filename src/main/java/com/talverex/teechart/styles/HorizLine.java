/*
 * A line series for horizontal use: X values unsorted, Y values ascending. readResolve calls
 * setHorizontal again each time a serialized object is read back.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Horizontal line: X is the value; the points go along Y.
 */
public class HorizLine extends Line {

	public HorizLine() {
		this(null);
	}

	public HorizLine(IBaseChart c) {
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
		return Language.getString("GalleryHorizLine");
	}
}
