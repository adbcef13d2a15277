/*
 * Draws a flat grid of filled cells: onPlane puts the Z values on the vertical axis, and each
 * point fills the cell between itself and its neighbours in the next column and row with its value
 * colour. The last column and row therefore have no cells of their own.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Color grid series: X values along the horizontal axis, Z values along the vertical one,
 * each grid cell filled in the colour of the Y value of the point at its corner.
 */
public class ColorGrid extends Custom3DGrid {

	public ColorGrid() {
		this(null);
	}

	public ColorGrid(IBaseChart c) {
		super(c);
		getPen().setVisible(false);
	}

	public String getDescription() {
		return Language.getString("GalleryColorGrid");
	}

	protected boolean onPlane() {
		return true;
	}

	/** Fills the cell that starts at a point in the point's colour. */
	public void drawValue(int valueIndex) {
		fillCell(valueIndex, getValueColor(valueIndex));
	}
}
