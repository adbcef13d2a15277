/*
 * Leaves the grid layout and cell filling to the grid base class and only decides what each point
 * draws.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Surface series: the grid of X and Z values drawn as a 3D surface of shaded four-sided
 * cells at the height of their Y values, each cell in the colour of its mean value.
 */
public class Surface extends Custom3DGrid {

	public Surface() {
		this(null);
	}

	public Surface(IBaseChart c) {
		super(c);
	}

	public String getDescription() {
		return Language.getString("GallerySurface");
	}

	/** Draws the cell that starts at a point. */
	public void drawValue(int valueIndex) {
		// The fill colour for the cell comes from cellColor for the same index.
		fillCell(valueIndex, cellColor(valueIndex));
	}
}
