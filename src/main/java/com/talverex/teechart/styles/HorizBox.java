/*
 * A box plot for horizontal use, with Y values unsorted. readResolve calls setHorizontal again
 * each time a serialized object is read back.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Horizontal box plot: the samples are the X values; the box stands at its position on Y.
 */
public class HorizBox extends Box {

	public HorizBox() {
		this(null);
	}

	public HorizBox(IBaseChart c) {
		super(c);
		vyValues.setOrder(ValueListOrder.NONE);
	}

	protected Object readResolve() {
		super.readResolve();
		setHorizontal();
		return this;
	}

	public String getDescription() {
		return Language.getString("GalleryHorizBox");
	}
}
