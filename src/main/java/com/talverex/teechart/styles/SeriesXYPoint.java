/*
 * Takes a snapshot of one series point at construction: its X and Y values, colour and label.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.drawing.Color;

/**
 * A copy of one point of a series: its X and Y values, colour and label.
 */
public class SeriesXYPoint {
	/** The point's X and Y values. */
	public double x, y;
	/** The point's colour. */
	public Color color;
	/** The point's label ("" for none). */
	public String label;

	public SeriesXYPoint(Series series, int index) {
		x = series.getXValues().getValue(index);
		y = series.getYValues().getValue(index);
		color = series.getValueColor(index);
		// A series with no label list gives "" here instead of failing.
		label = series.sLabels == null ? "" : series.sLabels.getString(index);
	}
}
