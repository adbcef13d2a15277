/*
 * Draws each non-null point as a vertical line from Y=0 to its value at its X position, on the
 * series' middle depth, with a pen of its own recoloured per point. The Y range always includes 0
 * so the base of every line is inside the axis. Hit testing projects the same segment.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Volume series: a vertical line from the origin (0) to each value, at the series' middle depth
 * in 3D.
 */
public class Volume extends Series {

	private ChartPen linePen;

	public Volume() {
		this(null);
	}

	public Volume(IBaseChart c) {
		super(c);
		linePen = new ChartPen(chart, Color.BLACK);
	}

	protected Object readResolve() {
		super.readResolve();
		drawBetweenPoints = false;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		// Guards calls made before the constructor has created the pen.
		if (linePen != null)
			linePen.setChart(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryVolume");
	}

	public void drawValue(int valueIndex) {
		if (!isNull(valueIndex)) {
			IGraphics3D g = chart.getGraphics3D();
			g.setPen(linePen);
			g.getPen().setColor(getValueColor(valueIndex));
			int x = calcXPos(valueIndex);
			g.line(x, calcYPosValue(0), x, calcYPos(valueIndex), getMiddleZ());
		}
	}

	public int clicked(int x, int y) {
		if (chart != null)
			for (int t = getCount() - 1; t >= 0; t--) {
				IGraphics3D g = chart.getGraphics3D();
				Point p0 = g.calc3DPos(calcXPos(t), calcYPosValue(0), getMiddleZ());
				Point p1 = g.calc3DPos(calcXPos(t), calcYPos(t), getMiddleZ());
				if (!isNull(t) && Graphics3D.pointInLineTolerance(new Point(x, y), p0, p1, 2))
					return t;
			}
		return -1;
	}

	public double getMinYValue() {
		// Values 3 to 9 give a minimum of 0.
		return Math.min(0, super.getMinYValue());
	}

	public double getMaxYValue() {
		return Math.max(0, super.getMaxYValue());
	}
}
