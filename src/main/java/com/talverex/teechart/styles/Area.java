/*
 * An area series: a Line with drawArea switched on at construction, so the inherited drawing fills
 * under the line. Only the gallery description differs.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Area series: a line whose area down to the origin (or to the series below, when stacked) is
 * filled.
 */
public class Area extends Line {

	public Area() {
		this(null);
	}

	public Area(IBaseChart c) {
		super(c);
		drawArea = true;
	}

	public String getDescription() {
		return Language.getString("GalleryArea");
	}
}
