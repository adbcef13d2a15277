/*
 * A bubble series: a third value list holds each point's radius, set through add(x, y, radius)
 * before the two-value add. The radius is converted with the vertical axis scale and used as both
 * the circle's width and height. The same pixel radius drives hit testing and the horizontal
 * margins. In axis units, the radius widens the Y range.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Bubble series: a circle at each point, its radius given in vertical axis units.
 */
public class Bubble extends Points {

	private ValueList radiusValues;

	public Bubble() {
		this(null);
	}

	public Bubble(IBaseChart c) {
		super(c);
		radiusValues = new ValueList(this, Language.getString("ValuesRadius"));
		point.setStyle(PointerStyle.CIRCLE);
		point.setInflateMargins(false);
	}

	public String getDescription() {
		return Language.getString("GalleryBubble");
	}

	/** Adds a bubble and returns its index. */
	public int add(double x, double y, double radius) {
		radiusValues.tempValue = radius;
		return add(x, y);
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = randomBounds(num);
		for (int t = 0; t < num; t++) {
			// The sample Y and radius are cut to whole numbers. The radii are 3 % to 10 % of the Y
			// range when Random() gives 0 to 1.
			add(r.tmpX, (int) (r.MinY + r.DifY * r.Random()), (int) (r.DifY * (0.03 + 0.07 * r.Random())));
			r.tmpX += r.StepX;
		}
	}

	/** The radius of a bubble in pixels. */
	private int radius(int index) {
		// A radius of 5 units, where one Y unit is 4 pixels, gives 20 pixels; abs makes a negative
		// radius the same size.
		return Math.abs(calcYSizeValue(radiusValues.value[index]));
	}

	public void drawValue(int valueIndex) {
		if (!isNull(valueIndex) && point.getVisible()) {
			int r = radius(valueIndex);
			point.draw(chart.getGraphics3D(), chart.getAspect().getView3D(), calcXPos(valueIndex),
					calcYPos(valueIndex), r, r, getValueColor(valueIndex), point.getStyle());
		}
	}

	public int clicked(int x, int y) {
		if (chart != null)
			for (int t = getCount() - 1; t >= 0; t--) {
				// The search runs from the last index down, and a click counts anywhere inside the
				// bubble's ellipse.
				Point p = screen(calcXPos(t), calcYPos(t));
				int r = radius(t);
				if (!isNull(t) && Graphics3D.pointInEllipse(new Point(x, y), p.x - r, p.y - r, p.x + r, p.y + r))
					return t;
			}
		return -1;
	}

	public void calcHorizMargins(Margins margins) {
		super.calcHorizMargins(margins);
		// Both margins end at the largest of super's max and each radius + 1. An empty series
		// keeps super's values.
		for (int t = 0; t < getCount(); t++)
			margins.min = margins.max = Math.max(margins.max, radius(t) + 1);
	}

	/** The extreme of the Y values with the radius added (max) or taken off (min). */
	private double extreme(boolean max) {
		// An empty series gives 0. Each point counts with its radius: Y 10 with radius 3 reaches
		// 13 for the maximum and 7 for the minimum.
		double res = 0;
		for (int t = 0; t < getCount(); t++) {
			double v = vyValues.value[t] + (max ? radiusValues.value[t] : -radiusValues.value[t]);
			if (t == 0 || (max ? v > res : v < res))
				res = v;
		}
		return res;
	}

	public double getMinYValue() {
		return extreme(false);
	}

	public double getMaxYValue() {
		return extreme(true);
	}
}
