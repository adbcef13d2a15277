/*
 * An annotation that rebuilds its text from the chart's page state on every draw, placed at the
 * bottom right by default.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.Page;
import com.talverex.teechart.languages.Language;

/**
 * An annotation that shows the chart's current page as "Page n of m", at the bottom right
 * unless placed elsewhere.
 */
public class PageNumber extends Annotation {

	private static final long serialVersionUID = 1L;

	/** A page number at the chart's bottom right corner. */
	public PageNumber() {
		setPosition(AnnotationPosition.RIGHTBOTTOM);
	}

	/** "Page n of m" for the chart's page at the time of drawing. */
	protected String drawText() {
		// Read at draw time, so the text follows page changes; on page 2 of 3 it reads "Page 2 of
		// 3", with both words taken from Language.
		Page p = tChart().getPage();
		return Language.getString("Page") + " " + p.getCurrent() + " " + Language.getString("of")
				+ " " + p.getCount();
	}
}
