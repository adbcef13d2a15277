package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Donut series: a pie with a hole in the middle, its size a percent of the radius.
 */
public class Donut extends Pie {

	public Donut() {
		this(null);
	}

	public Donut(IBaseChart c) {
		super(c);
		donutPercent = 50;
	}

	/** Size of the hole as a percent of the radius. */
	public int getDonutPercent() {
		return donutPercent;
	}

	/** Sets the size of the hole as a percent of the radius (0 to 100). */
	public void setDonutPercent(int value) {
		donutPercent = setIntegerProperty(donutPercent, Math.max(0, Math.min(100, value)));
	}

	public String getDescription() {
		return Language.getString("GalleryDonut");
	}
}
