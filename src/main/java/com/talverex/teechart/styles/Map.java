/*
 * Stores a polygon in axis units for each point, in a shapes list kept parallel to the point
 * lists. add stores the corners and adds a point whose X is the mean corner X. delete and
 * clearLists remove from shapes too, so indexes stay in step. The axis extremes come from the
 * corners, not from the point values. calcXPos and calcYPos return the pixel centre of the
 * polygon, which places marks at the middle of each region. drawValue and clicked both convert the
 * same corners to pixels.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Map series: each point is a polygon (a region) given in axis units, filled in the colour of
 * its value (the Y value) through the colour range or palette; marks stand at its centre.
 */
public class Map extends Custom3D {

	/** The polygon of each point, as x0, y0, x1, y1 … */
	private ArrayList<double[]> shapes = new ArrayList<double[]>();

	public Map() {
		this(null);
	}

	public Map(IBaseChart c) {
		super(c);
	}

	protected Object readResolve() {
		super.readResolve();
		// readResolve sets hasZValues back to false each time a serialized object is read back.
		hasZValues = false;
		return this;
	}

	public String getDescription() {
		return Language.getString("GalleryMap");
	}

	/** Adds the polygon of corners x[i], y[i] with a value and label; returns its index. */
	public int add(double[] x, double[] y, double value, String label) {
		// Corners are stored interleaved as x, y pairs. y must have at least as many entries as x;
		// a shorter y throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
		double[] s = new double[2 * x.length];
		double center = 0;
		for (int t = 0; t < x.length; t++) {
			s[2 * t] = x[t];
			s[2 * t + 1] = y[t];
			center += x[t] / x.length;
		}
		shapes.add(s);
		// The stored X is the mean of the corner X values; the Y stored is the region's value, not
		// a coordinate.
		return add(center, value, label);
	}

	protected void clearLists() {
		super.clearLists();
		shapes.clear();
	}

	public void delete(int index) {
		// The shape is removed first, at the same index as the point.
		shapes.remove(index);
		super.delete(index);
	}

	protected int numSampleValues() {
		return 12;
	}

	/** Fills a grid of four-sided regions with shared, shifted corners. */
	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		// For 12 samples this gives cols = ceil(sqrt(12)) = 4 and rows = 3, with a 5 by 4 array of
		// corners.
		int cols = (int) Math.max(1, Math.ceil(Math.sqrt(num))), rows = (num + cols - 1) / cols;
		double[][] cx = new double[cols + 1][rows + 1], cy = new double[cols + 1][rows + 1];
		for (int i = 0; i <= cols; i++)
			for (int j = 0; j <= rows; j++) {
				// Only inner corners move, by up to ±0.3, so the border stays straight.
				// Neighbouring regions share corners, so they meet with no gaps.
				boolean edge = i == 0 || j == 0 || i == cols || j == rows;
				cx[i][j] = i + (edge ? 0 : 0.6 * (r.Random() - 0.5));
				cy[i][j] = j + (edge ? 0 : 0.6 * (r.Random() - 0.5));
			}
		for (int t = 0; t < num; t++) {
			// Sample t fills the cell at column t % cols and row t / cols; t = 5 is cell (1, 1).
			int i = t % cols, j = t / cols;
			add(new double[] { cx[i][j], cx[i + 1][j], cx[i + 1][j + 1], cx[i][j + 1] },
					new double[] { cy[i][j], cy[i + 1][j], cy[i + 1][j + 1], cy[i][j + 1] },
					(int) (1000 * r.Random()), "");
		}
	}

	/**
	 * Scans every second entry starting at offset (0 for X, 1 for Y) across all shapes. It returns
	 * 0 when there are no corners.
	 */
	private double extreme(int offset, boolean max) {
		double res = 0;
		boolean first = true;
		for (double[] s : shapes)
			for (int t = offset; t < s.length; t += 2)
				if (first || (max ? s[t] > res : s[t] < res)) {
					res = s[t];
					first = false;
				}
		return res;
	}

	public double getMinXValue() {
		return extreme(0, false);
	}

	public double getMaxXValue() {
		return extreme(0, true);
	}

	public double getMinYValue() {
		return extreme(1, false);
	}

	public double getMaxYValue() {
		return extreme(1, true);
	}

	private Point[] polygon(int valueIndex) {
		double[] s = shapes.get(valueIndex);
		// Corners are converted to pixels on every call, so the result follows the current axis
		// scales.
		Point[] p = new Point[s.length / 2];
		for (int t = 0; t < p.length; t++)
			p[t] = new Point(calcXPosValue(s[2 * t]), calcYPosValue(s[2 * t + 1]));
		return p;
	}

	/** The horizontal pixel of the centre of a point's polygon. */
	public int calcXPos(int valueIndex) {
		return center(valueIndex).x;
	}

	/** The vertical pixel of the centre of a point's polygon. */
	public int calcYPos(int valueIndex) {
		return center(valueIndex).y;
	}

	private Point center(int valueIndex) {
		Point[] p = polygon(valueIndex);
		int x = 0, y = 0;
		for (Point q : p) {
			x += q.x;
			y += q.y;
		}
		// The centre is the integer mean of the corner pixels. max(1, ...) avoids dividing by zero
		// for a polygon with no corners.
		return new Point(x / Math.max(1, p.length), y / Math.max(1, p.length));
	}

	/** Fills the polygon of a point in the colour of its value. */
	public void drawValue(int valueIndex) {
		if (isNull(valueIndex))
			return;
		IGraphics3D g = SeriesFill.canvas(this, getPen(), getValueColor(valueIndex));
		g.polygon(middleZ, polygon(valueIndex));
	}

	/** The region that contains x, y, or -1. */
	public int clicked(int x, int y) {
		if (chart != null)
			for (int t = 0; t < getCount(); t++)
				if (Graphics3D.pointInPolygon(new Point(x, y), polygon(t)))
					return t;
		return -1;
	}
}
