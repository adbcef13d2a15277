/*
 * A pie whose constructor sets donutPercent to 50, with its own gallery description.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Donut series: a pie with a hole in the middle, half the radius wide.
 */
public class Donut extends Pie {

	public Donut() {
		this(null);
	}

	public Donut(IBaseChart c) {
		super(c);
		donutPercent = 50;
	}

	public String getDescription() {
		return Language.getString("GalleryDonut");
	}
}
