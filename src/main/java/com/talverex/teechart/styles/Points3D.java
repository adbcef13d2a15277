/*
 * Adds a Z value list to the point series and places each point at its own depth. add(x, y, z)
 * parks z in the Z list's tempValue before the inherited add. drawValue joins each non-null point
 * to the previous one with linePen. It then draws the pointer after moving the series' depth
 * fields to the point's depth for the length of that one call. clicked tests the projected
 * position of every point.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Points 3D series: a pointer at each X, Y, Z point of 3D space (Z along the depth axis),
 * the points joined in order by the line pen.
 */
public class Points3D extends Points {

	private ValueList vzValues;
	private ChartPen linePen;

	public Points3D() {
		this(null);
	}

	public Points3D(IBaseChart c) {
		super(c);
		vzValues = new ValueList(this, Language.getString("ValuesZ"));
		linePen = new ChartPen(chart, Color.BLACK);
	}

	protected Object readResolve() {
		super.readResolve();
		// Sets the Z flag again after reading from a stream.
		hasZValues = true;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		// linePen is null while the inherited constructor is running, and the guard covers any
		// setChart call made from there.
		if (linePen != null)
			linePen.setChart(c);
	}

	public String getDescription() {
		return Language.getString("GalleryPoints3D");
	}

	/** Adds a point of x, y and z values and returns its index. */
	public int add(double x, double y, double z) {
		// z must be in tempValue before add(x, y) so the Z list gets its entry along with the
		// others.
		vzValues.tempValue = z;
		return add(x, y);
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = randomBounds(num);
		for (int t = 0; t < num; t++) {
			r.tmpY = Math.abs(r.tmpY + r.DifY * 0.25 * (r.Random() - 0.5));
			// Y is cut to an integer, and Z is a random integer from 0 to 9.
			add(r.tmpX, (int) r.tmpY, (int) (10 * r.Random()));
			r.tmpX += r.StepX;
		}
	}

	public double getMinZValue() {
		return vzValues.getMinimum();
	}

	public double getMaxZValue() {
		return vzValues.getMaximum();
	}

	/** The depth pixel of a point's Z value. */
	public int calcZPos(int valueIndex) {
		return chart.getAxes().getDepth().calcPosValue(vzValues.value[valueIndex]);
	}

	/** Draws the line from the previous point and the pointer, at the point's depth. */
	public void drawValue(int valueIndex) {
		if (isNull(valueIndex))
			return;
		int x = calcXPos(valueIndex), y = calcYPos(valueIndex), z = calcZPos(valueIndex);
		// No line is drawn to the first point or across a null neighbour.
		if (valueIndex > 0 && !isNull(valueIndex - 1)) {
			IGraphics3D g = chart.getGraphics3D();
			g.setPen(linePen);
			g.line(calcXPos(valueIndex - 1), calcYPos(valueIndex - 1), calcZPos(valueIndex - 1), x, y, z);
		}
		// The pointer has to straddle the point's depth: with z 50 and a horizontal size of 4,
		// startZ to endZ becomes 46 to 54. The old values are restored afterwards, so other code
		// keeps seeing the series' own depth.
		int s = startZ, m = middleZ, e = endZ, h = getPointer().getHorizSize();
		startZ = z - h;
		middleZ = z;
		endZ = z + h;
		drawPointer(valueIndex);
		startZ = s;
		middleZ = m;
		endZ = e;
	}

	public int clicked(int x, int y) {
		if (chart != null)
			for (int t = getCount() - 1; t >= 0; t--) {
				Point p = chart.getGraphics3D().calc3DPos(calcXPos(t), calcYPos(t), calcZPos(t));
				if (!isNull(t) && Math.abs(p.x - x) <= getPointer().getHorizSize()
						&& Math.abs(p.y - y) <= getPointer().getVertSize())
					return t;
			}
		return -1;
	}
}
