/*
 * Adds a gallery description and, when moreStyles(this) allows it, a second sub-gallery entry,
 * "Stacked", to the inherited point series.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

/**
 * Point series: a pointer at each X, Y point, optionally stacked over the other Points series.
 */
public class Points extends CustomPoint {

	public Points() {
		this(null);
	}

	public Points(IBaseChart c) {
		super(c);
	}

	public String getDescription() {
		return Language.getString("GalleryPoint");
	}

	public void createSubGallery(Gallery list) {
		super.createSubGallery(list);
		if (moreStyles(this))
			list.createSubChart(Language.getString("Stacked"));
	}

	public void setSubGallery(int index) {
		// Index 1 is the "Stacked" entry and turns on STACK; other indexes leave the series as it
		// is.
		if (index == 1)
			setStacked(CustomStack.STACK);
	}
}
