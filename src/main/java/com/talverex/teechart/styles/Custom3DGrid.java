/*
 * Arranges points with X and Z values on a rectangular grid each time the series is drawn.
 * createGridIndex sorts the distinct X and Z values into columns and rows and records each point's
 * column and row, and which point sits at each grid position. cellCorners, cellPolygon, draw and
 * clicked all read these transient arrays, so they reflect the data only as of the last
 * doBeforeDrawValues. Subclasses choose through onPlane whether Z runs along the vertical axis or
 * the depth axis, and paint each cell in drawValue, typically through fillCell.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;

import java.awt.Point;
import java.util.Arrays;

/**
 * Base of the series whose points lie on a grid of X and Z values (Surface, ColorGrid,
 * Contour, Tower, Waterfall): before drawing, the distinct X and Z values are sorted into
 * columns and rows, and each cell is drawn from its point, back rows first.
 */
public class Custom3DGrid extends Custom3D {

	protected transient double[] gridX, gridZ;
	/** Index of the point at column ix and row iz, or -1. */
	protected transient int[][] gridIndex;
	/** Column and row of each point. */
	protected transient int[] pointCol, pointRow;

	protected Custom3DGrid(IBaseChart c) {
		super(c);
	}

	protected Object readResolve() {
		super.readResolve();
		// Flat series show Z on the vertical axis, so they do not report Z values for the depth
		// axis.
		hasZValues = !onPlane();
		return this;
	}

	/**
	 * True when X and Z run along the horizontal and vertical axes, the Y values only colouring
	 * the grid (ColorGrid, Contour).
	 */
	protected boolean onPlane() {
		return false;
	}

	public double getMinYValue() {
		// On the plane the vertical axis shows Z values, so its range comes from Z, not Y.
		return onPlane() ? getMinZValue() : super.getMinYValue();
	}

	public double getMaxYValue() {
		return onPlane() ? getMaxZValue() : super.getMaxYValue();
	}

	public int calcYPos(int valueIndex) {
		return onPlane() ? calcYPosValue(vzValues.value[valueIndex]) : super.calcYPos(valueIndex);
	}

	protected int numSampleValues() {
		return 10;
	}

	/** Fills a grid of num by num points with a smooth random surface. */
	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		// Random phase offsets give a different surface each time; the values stay between 100 and
		// 900.
		double a = 6 * r.Random(), b = 6 * r.Random();
		for (int x = 0; x < num; x++)
			for (int z = 0; z < num; z++)
				add(x, 500 + 400 * Math.sin(a + x * 0.6) * Math.cos(b + z * 0.5), z);
	}

	private static double[] distinct(ValueList v) {
		// Sorts a copy of the first count values and compacts duplicates in place: 3, 1, 3, 2
		// becomes 1, 2, 3.
		double[] d = Arrays.copyOf(v.value, v.count);
		Arrays.sort(d);
		int n = 0;
		for (int t = 0; t < d.length; t++)
			if (n == 0 || d[t] != d[n - 1])
				d[n++] = d[t];
		return Arrays.copyOf(d, n);
	}

	/** The smallest gap between distinct values of a list (1 when there is none). */
	protected static double step(ValueList v) {
		double[] d = distinct(v);
		double res = 0;
		for (int t = 1; t < d.length; t++)
			res = res == 0 ? d[t] - d[t - 1] : Math.min(res, d[t] - d[t - 1]);
		return res == 0 ? 1 : res;
	}

	/** Sorts the distinct X and Z values into columns and rows and places each point. */
	public void createGridIndex() {
		gridX = distinct(vxValues);
		gridZ = distinct(vzValues);
		gridIndex = new int[gridX.length][gridZ.length];
		for (int[] col : gridIndex)
			Arrays.fill(col, -1);
		pointCol = new int[getCount()];
		pointRow = new int[getCount()];
		for (int t = 0; t < getCount(); t++) {
			// binarySearch always finds an exact match, because gridX and gridZ hold every X and Z
			// value.
			pointCol[t] = Arrays.binarySearch(gridX, vxValues.value[t]);
			pointRow[t] = Arrays.binarySearch(gridZ, vzValues.value[t]);
			// When two points share X and Z, the later index takes the grid position, and draw
			// never reaches the earlier point.
			gridIndex[pointCol[t]][pointRow[t]] = t;
		}
	}

	/** Number of grid columns (distinct X values), as last indexed. */
	public int getNumXValues() {
		return gridX == null ? 0 : gridX.length;
	}

	/** Number of grid rows (distinct Z values), as last indexed. */
	public int getNumZValues() {
		return gridZ == null ? 0 : gridZ.length;
	}

	/** The point at column ix and row iz, or -1 (also outside the grid). */
	public int getGridIndex(int ix, int iz) {
		return ix < 0 || iz < 0 || ix >= getNumXValues() || iz >= getNumZValues() ? -1
				: gridIndex[ix][iz];
	}

	/**
	 * The points at the corners of the cell that starts at a point: itself, the next column,
	 * the next column and row, the next row; null when one is missing.
	 */
	protected int[] cellCorners(int valueIndex) {
		int ix = pointCol[valueIndex], iz = pointRow[valueIndex];
		// The corners go around the cell in order, so the four points form a polygon whose edges
		// do not cross.
		int[] res = { valueIndex, getGridIndex(ix + 1, iz), getGridIndex(ix + 1, iz + 1),
				getGridIndex(ix, iz + 1) };
		for (int i : res)
			if (i < 0 || isNull(i))
				return null;
		return res;
	}

	protected void doBeforeDrawValues() {
		super.doBeforeDrawValues();
		createGridIndex();
	}

	/** Draws the cells row by row, from the back row to the front one. */
	protected void draw() {
		// Back rows (largest Z) are drawn first so nearer rows paint over them; within a row,
		// cells go from left to right.
		for (int iz = getNumZValues() - 1; iz >= 0; iz--)
			for (int ix = 0; ix < getNumXValues(); ix++)
				if (gridIndex[ix][iz] != -1)
					drawValue(gridIndex[ix][iz]);
	}

	/**
	 * The outline on screen of what a point draws, or null: by default its cell, on the plane
	 * at the series' middle depth or at the corners' own depths.
	 */
	protected Point[] cellPolygon(int valueIndex) {
		int[] c = cellCorners(valueIndex);
		if (c == null)
			return null;
		IGraphics3D g = chart.getGraphics3D();
		Point[] p = new Point[4];
		for (int k = 0; k < 4; k++)
			p[k] = g.calc3DPos(calcXPos(c[k]), calcYPos(c[k]), onPlane() ? middleZ : calcZPos(c[k]));
		return p;
	}

	/** Fills the outline of a point in a colour, with the series' pen. */
	protected void fillCell(int valueIndex, Color color) {
		Point[] p = cellPolygon(valueIndex);
		if (p != null) {
			IGraphics3D g = chart.getGraphics3D();
			SeriesFill.brush(g, this, color);
			g.setPen(getPen());
			g.polygon(p);
		}
	}

	/** The colour of the mean of a cell's corner values (or of its first point). */
	protected Color cellColor(int valueIndex) {
		int[] c = cellCorners(valueIndex);
		// Without value colouring, or when the cell is incomplete, the point's own colour is used.
		if (c == null || !colorByValue())
			return getValueColor(valueIndex);
		double sum = 0;
		for (int i : c)
			sum += colorValues().value[i];
		// Example: corner values of 10, 20, 30 and 40 give the colour of 25.
		return getColorFor(sum / 4);
	}

	/** The point whose cell contains x, y, or -1. */
	public int clicked(int x, int y) {
		// Before the first draw there is no grid, so nothing is hit; points added since the last
		// draw are not tested.
		if (pointCol != null)
			for (int t = 0; t < Math.min(getCount(), pointCol.length); t++) {
				Point[] p = cellPolygon(t);
				if (p != null && Graphics3D.pointInPolygon(new Point(x, y), p))
					return t;
			}
		return -1;
	}
}
