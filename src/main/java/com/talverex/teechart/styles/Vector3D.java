/*
 * Gives each point six values: X, Y and Z from the series plus three end lists that the
 * constructor registers, so all six stay aligned by index. add stores the ends as the end lists'
 * tempValue and then hands the start to the three-value add. The axis ranges take in both ends,
 * and drawing and hit testing project start and end through the chart's 3D graphics.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Vector 3D series: an arrow from each start point (X, Y, Z) to its end point (EndX, EndY,
 * EndZ), in the colour of its Y value.
 */
public class Vector3D extends Custom3D {

	/**
	 * Pixel size passed for both dimensions of the arrow head.
	 */
	private static final int HEAD = 8;
	private ValueList endX, endY, endZ;

	public Vector3D() {
		this(null);
	}

	public Vector3D(IBaseChart c) {
		super(c);
		endX = new ValueList(this, Language.getString("ValuesEndX"));
		endY = new ValueList(this, Language.getString("ValuesEndY"));
		endZ = new ValueList(this, Language.getString("ValuesEndZ"));
	}

	public String getDescription() {
		return Language.getString("GalleryVector3D");
	}

	/** Adds an arrow from x0, y0, z0 to x1, y1, z1 and returns its index. */
	public int add(double x0, double y0, double z0, double x1, double y1, double z1) {
		// The three-value add takes only the start, so the ends travel through tempValue.
		endX.tempValue = x1;
		endY.tempValue = y1;
		endZ.tempValue = z1;
		return add(x0, y0, z0);
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		// Lays the samples on a square grid: 10 samples give side 3 (x 0..2, z 0..3); never less
		// than 1.
		int side = (int) Math.max(1, Math.round(Math.sqrt(num)));
		for (int t = 0; t < num; t++) {
			double x = t % side, z = t / side, y = 10 * r.Random(), a = 2 * Math.PI * r.Random();
			// Each end lies 0.8 away in the X-Z plane at a random angle, with Y moved by at most 2
			// either way.
			add(x, y, z, x + 0.8 * Math.cos(a), y + 4 * (r.Random() - 0.5), z + 0.8 * Math.sin(a));
		}
	}

	public double getMinXValue() {
		// Start and end lists together, so arrows reaching past the start values stay inside the
		// axis range.
		return Math.min(super.getMinXValue(), endX.getMinimum());
	}

	public double getMaxXValue() {
		return Math.max(super.getMaxXValue(), endX.getMaximum());
	}

	public double getMinYValue() {
		return Math.min(super.getMinYValue(), endY.getMinimum());
	}

	public double getMaxYValue() {
		return Math.max(super.getMaxYValue(), endY.getMaximum());
	}

	public double getMinZValue() {
		return Math.min(super.getMinZValue(), endZ.getMinimum());
	}

	public double getMaxZValue() {
		return Math.max(super.getMaxZValue(), endZ.getMaximum());
	}

	private int endZPos(int i) {
		return chart.getAxes().getDepth().calcPosValue(endZ.value[i]);
	}

	private Point start(int i) {
		return chart.getGraphics3D().calc3DPos(calcXPos(i), calcYPos(i), calcZPos(i));
	}

	private Point end(int i) {
		return chart.getGraphics3D().calc3DPos(calcXPosValue(endX.value[i]),
				calcYPosValue(endY.value[i]), endZPos(i));
	}

	/** Draws the arrow of a point, its head at the end point. */
	public void drawValue(int valueIndex) {
		if (isNull(valueIndex))
			return;
		IGraphics3D g = chart.getGraphics3D();
		Point p0 = new Point(calcXPos(valueIndex), calcYPos(valueIndex));
		// The end is kept in 2D pixel coordinates with its depth separate, for the line and the
		// head.
		Point p1 = new Point(calcXPosValue(endX.value[valueIndex]), calcYPosValue(endY.value[valueIndex]));
		int z1 = endZPos(valueIndex);
		SeriesFill.pen(g, getPen(), getValueColor(valueIndex));
		g.line(p0.x, p0.y, calcZPos(valueIndex), p1.x, p1.y, z1);
		// f is the share of the arrow taken by a head 2*HEAD pixels long, capped at the whole
		// arrow: 80 pixels gives 0.2, so q sits 16 pixels back from the end; 10 pixels gives 1, so
		// q is the start; 0 gives q at the end.
		double len = p0.distance(p1), f = len == 0 ? 0 : Math.min(1, 2.0 * HEAD / len);
		Point q = new Point((int) Math.round(p1.x - (p1.x - p0.x) * f),
				(int) Math.round(p1.y - (p1.y - p0.y) * f));
		g.arrow(false, q, p1, HEAD, HEAD, z1);
	}

	/** The arrow that passes within 3 pixels of x, y, or -1. */
	public int clicked(int x, int y) {
		// Returns the lowest index whose projected arrow passes within 3 pixels.
		if (chart != null)
			for (int t = 0; t < getCount(); t++)
				if (Graphics3D.pointInLineTolerance(new Point(x, y), start(t), end(t), 3))
					return t;
		return -1;
	}
}
