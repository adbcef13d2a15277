package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.languages.Language;

import java.awt.Point;
import java.text.DecimalFormat;

/**
 * Gauges series: a round dial from 0 to 100 over 270 degrees (centred at the top), with a tick
 * and a label every 10, and a needle pointing at the value (the last Y value).
 */
public class Gauges extends Circular {

	private ChartPen pen;

	public Gauges() {
		this(null);
	}

	public Gauges(IBaseChart c) {
		super(c);
		pen = new ChartPen(chart, Color.BLACK);
		setCircled(true);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
	}

	public String getDescription() {
		return Language.getString("GalleryGauges");
	}

	protected int numSampleValues() {
		return 1;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		for (int t = 0; t < num; t++)
			add(100 * r.Random());
	}

	/**
	 * The angle of a value in degrees (counter-clockwise from the right): 0 is 135 degrees left
	 * of the top, 100 is 135 degrees right of it.
	 */
	private static double valueToAngle(double value) {
		return 225 - value * 2.7;
	}

	private Point at(double value, double fraction) {
		return angleToPos(Math.toRadians(valueToAngle(value)), iXRadius * fraction, iYRadius * fraction);
	}

	/** Draws the dial, then the needle of the value. */
	protected void draw() {
		IGraphics3D g = SeriesFill.canvas(this, pen, Color.WHITE);
		g.ellipse(rCircleRect, middleZ);
		g.setFont(getMarks().getFont());
		StringAlignment old = g.getTextAlign();
		g.setTextAlign(StringAlignment.CENTER);
		int h = g.getFontHeight();
		for (int v = 0; v <= 100; v += 10) {
			Point p0 = at(v, 0.9), p1 = at(v, 1), pl = at(v, 0.78);
			g.line(p0.x, p0.y, p1.x, p1.y, middleZ);
			g.textOut(pl.x, pl.y - h / 2, middleZ, new DecimalFormat(getValueFormat()).format(v));
		}
		g.setTextAlign(old);
		if (getCount() > 0)
			drawValue(getCount() - 1);
	}

	/** Draws the needle of a value: a thin triangle from the centre and a hub. */
	public void drawValue(int valueIndex) {
		IGraphics3D g = chart.getGraphics3D();
		double v = vyValues.value[valueIndex], a = Math.toRadians(valueToAngle(v));
		int w = Math.max(2, iXRadius / 20);
		Point tip = at(v, 0.85);
		Point b0 = angleToPos(a + Math.PI / 2, w, w), b1 = angleToPos(a - Math.PI / 2, w, w);
		SeriesFill.brush(g, this, getValueColor(valueIndex));
		g.setPen(pen);
		g.polygon(middleZ, new Point[] { b0, tip, b1 });
		g.ellipse(iCircleXCenter - w, iCircleYCenter - w, iCircleXCenter + w, iCircleYCenter + w, middleZ);
	}

	/** The value (the last point) when x, y is inside the dial, else -1. */
	public int clicked(int x, int y) {
		return rCircleRect != null && getCount() > 0
				&& distance(x, y, iCircleXCenter, iCircleYCenter) <= iYRadius ? getCount() - 1 : -1;
	}
}
