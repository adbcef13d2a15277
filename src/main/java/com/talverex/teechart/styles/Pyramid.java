/*
 * Stacks the absolute values from the bottom up on a vertical axis that runs from 0 to their
 * total. Each value is drawn as one band of a single pyramid. The base is half the chart width,
 * and widthAt narrows it linearly to nothing at the total, in depth as well as in width. front
 * gives the four front corners of a band; drawValue passes them to pyramidTrunc, and clicked tests
 * points against them.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Pyramid series: the values are stacked from the bottom up along the vertical axis (which
 * runs from 0 to their total), each drawn as a trunk of one pyramid, half as wide as the chart
 * at its base, whose width shrinks to a point at the top, in its own colour.
 */
public class Pyramid extends Series {

	private ChartPen pen;

	public Pyramid() {
		this(null);
	}

	public Pyramid(IBaseChart c) {
		super(c);
		pen = new ChartPen(chart, Color.BLACK);
		bColorEach = true;
	}

	protected Object readResolve() {
		super.readResolve();
		calcVisiblePoints = false;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
	}

	public String getDescription() {
		return Language.getString("GalleryPyramid");
	}

	protected int numSampleValues() {
		return 5;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		for (int t = 0; t < num; t++)
			add(100 + (int) (900 * r.Random()));
	}

	/**
	 * Both X limits are 0, so the horizontal axis is centred on the pyramid's axis at 0.
	 */
	public double getMinXValue() {
		return 0;
	}

	public double getMaxXValue() {
		return 0;
	}

	public double getMinYValue() {
		return 0;
	}

	public double getMaxYValue() {
		return getMandatory().getTotalABS();
	}

	/** Sum of the absolute values of the points below index (null points count none). */
	private double below(int index) {
		double res = 0;
		for (int t = 0; t < index; t++)
			if (!isNull(t))
				res += Math.abs(getMandatory().value[t]);
		return res;
	}

	private double size(int index) {
		return isNull(index) ? 0 : Math.abs(getMandatory().value[index]);
	}

	/** Fraction of the base width the pyramid has at a value (1 at 0, 0 at the total). */
	private double widthAt(double value) {
		// With a total of 1000, a value of 250 gives 0.75 of the base width. A zero total gives 0
		// everywhere.
		double total = getMaxYValue();
		return total == 0 ? 0 : 1 - value / total;
	}

	public int calcXPos(int valueIndex) {
		return calcXPosValue(0);
	}

	public int calcYPos(int valueIndex) {
		// Places a point at the middle of its band: with 200 below it and a size of 100, at 250.
		return calcYPosValue(below(valueIndex) + size(valueIndex) / 2);
	}

	/** Corners of the front of a trunk: bottom left, bottom right, top right, top left. */
	private Point[] front(int valueIndex) {
		double y0 = below(valueIndex), y1 = y0 + size(valueIndex);
		// half is a quarter of the chart width, so the base spans half the chart around the
		// centre.
		int half = chart.getChartRect().width / 4, cx = calcXPosValue(0);
		// Rounding the half-widths at the bottom and top of the band gives a trapezium. For 250 to
		// 500 of 1000 with half 100, that is 75 and 50 pixels.
		int w0 = (int) Math.round(half * widthAt(y0)), w1 = (int) Math.round(half * widthAt(y1));
		int b = calcYPosValue(y0), t = calcYPosValue(y1);
		return new Point[] { new Point(cx - w0, b), new Point(cx + w0, b), new Point(cx + w1, t),
				new Point(cx - w1, t) };
	}

	/** Draws the trunk of a point, shrinking in depth too in 3D. */
	public void drawValue(int valueIndex) {
		// Null and zero points have no height and draw nothing.
		if (size(valueIndex) == 0)
			return;
		IGraphics3D g = SeriesFill.canvas(this, pen, getValueColor(valueIndex));
		Point[] p = front(valueIndex);
		double y0 = below(valueIndex);
		int mid = (startZ + endZ) / 2, dz = (endZ - startZ) / 2;
		// The depth shrinks the same way around the middle depth: half of the series' depth scaled
		// by widthAt at the band's bottom (z0) and top (z1).
		int z0 = (int) Math.round(dz * widthAt(y0));
		int z1 = (int) Math.round(dz * widthAt(y0 + size(valueIndex)));
		// Passes the bottom-width rectangle from the top edge to the bottom edge, the bottom depth
		// range, the top half-width and the top half-depth.
		g.pyramidTrunc(Rectangle.fromLTRB(p[0].x, p[2].y, p[1].x, p[0].y), mid - z0, mid + z0,
				(p[2].x - p[3].x) / 2, z1);
	}

	/** The trunk whose front contains x, y, or -1. */
	public int clicked(int x, int y) {
		if (chart != null)
			for (int t = 0; t < getCount(); t++)
				if (size(t) > 0 && Graphics3D.pointInPolygon(new Point(x, y), front(t)))
					return t;
		return -1;
	}
}
