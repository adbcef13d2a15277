/*
 * Swaps, in place, each point's X and Z values in a 3D grid series, and swaps the date-time flags
 * of the two lists. It then marks both lists' statistics stale and repaints.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.styles.Custom3DGrid;
import com.talverex.teechart.styles.ValueList;

/**
 * Swaps the X and Z values of a 3D grid series (Surface, ColorGrid, Contour, Tower ...), so
 * that its columns become rows and its rows columns.
 */
public class GridTranspose extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/** Swaps the X and Z values of every point of the series, when it is a 3D grid. */
	public void transpose() {
		// Any other kind of series, or none, is left untouched.
		if (!(iSeries instanceof Custom3DGrid))
			return;
		Custom3DGrid s = (Custom3DGrid) iSeries;
		ValueList x = s.getXValues(), z = s.getZValues();
		for (int t = 0; t < s.getCount(); t++) {
			double d = x.value[t];
			x.value[t] = z.value[t];
			z.value[t] = d;
		}
		// The flags follow their values, so a date-time X stays date-time after becoming Z.
		boolean dateTime = x.getDateTime();
		x.setDateTime(z.getDateTime());
		z.setDateTime(dateTime);
		// Cleared because every value in both lists has changed.
		x.statsOk = false;
		z.statsOk = false;
		s.repaint();
	}
}
