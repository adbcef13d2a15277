package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Histogram series: adjacent steps, bars as wide as the space between points; several
 * histograms overlap.
 */
public class Histogram extends Bar {

	/**
	 * A bar series whose bars fill the whole space between points and overlap those of other
	 * histograms instead of standing side by side.
	 */
	public Histogram() {
		this(null);
	}

	public Histogram(IBaseChart c) {
		super(c);
		barWidthPercent = 100;
		stacked = CustomStack.OVERLAP;
	}

	public String getDescription() {
		return Language.getString("GalleryHistogram");
	}
}
