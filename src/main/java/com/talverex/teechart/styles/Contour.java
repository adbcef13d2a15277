/*
 * Draws contour lines over a flat X-Z grid. For each cell and each of ten evenly spaced levels, it
 * finds where the level crosses the cell's four edges by linear interpolation. It then joins the
 * crossings in pairs, in the level's colour.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Contour series: X values along the horizontal axis, Z values along the vertical one, and
 * lines where the Y values cross each of ten levels spread evenly between the smallest and
 * largest Y value, each line in the colour of its level.
 */
public class Contour extends Custom3DGrid {

	/** Number of levels drawn. */
	private static final int LEVELS = 10;

	public Contour() {
		this(null);
	}

	public Contour(IBaseChart c) {
		super(c);
	}

	public String getDescription() {
		return Language.getString("GalleryContour");
	}

	protected boolean onPlane() {
		return true;
	}

	/** The value of level k (0 to the number of levels - 1), lowest first. */
	public double getLevel(int k) {
		double min = vyValues.getMinimum();
		// Levels lie strictly between the minimum and maximum: values from 0 to 110 give levels
		// 10, 20, ... 100, never touching either end.
		return min + (k + 1) * (vyValues.getMaximum() - min) / (LEVELS + 1);
	}

	/**
	 * Where a level crosses the edge from value v0 to value v1: the fraction of the way from
	 * v0 (0 to 1), or -1 when it does not cross.
	 */
	public static double crossing(double v0, double v1, double level) {
		// An edge crosses a level when exactly one end is below it: ends of 2 and 6 with level 3
		// give 0.25. Ends that are equal never cross, so v1 - v0 is never zero here.
		return (v0 < level) != (v1 < level) ? (level - v0) / (v1 - v0) : -1;
	}

	/** Draws, for each level, the line pieces inside the cell that starts at a point. */
	public void drawValue(int valueIndex) {
		int[] c = cellCorners(valueIndex);
		if (c == null)
			return;
		IGraphics3D g = chart.getGraphics3D();
		for (int k = 0; k < LEVELS; k++) {
			double level = getLevel(k);
			ArrayList<Point> cross = new ArrayList<Point>();
			for (int e = 0; e < 4; e++) {
				int a = c[e], b = c[(e + 1) % 4];
				double t = crossing(vyValues.value[a], vyValues.value[b], level);
				if (t >= 0)
					cross.add(new Point(
							(int) Math.round(calcXPos(a) + t * (calcXPos(b) - calcXPos(a))),
							(int) Math.round(calcYPos(a) + t * (calcYPos(b) - calcYPos(a)))));
			}
			SeriesFill.pen(g, getPen(), getColorFor(level));
			// Crossings are joined in edge order, the first with the second and the third with the
			// fourth, which handles a cell with four crossings.
			for (int i = 0; i + 1 < cross.size(); i += 2)
				g.line(cross.get(i).x, cross.get(i).y, cross.get(i + 1).x, cross.get(i + 1).y,
						middleZ);
		}
	}
}
