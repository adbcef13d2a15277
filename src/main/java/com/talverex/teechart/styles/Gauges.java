/*
 * Draws a round dial whose scale runs from minimum to maximum across totalAngle degrees, with the
 * middle of the range at the top. draw paints the face and outline, then a tick and a formatted
 * label at every increment, then calls drawValue for the last point only. That point's Y value is
 * the needle, and getValue and setValue read and write it. valueToAngle maps values to angles, and
 * at turns an angle into a point at a fraction of the radius; ticks, labels and the needle tip are
 * all placed this way.
 */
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
 * Gauges series: a round dial from the minimum to the maximum over the total angle (centred
 * at the top), with a tick and a label every increment, and a needle pointing at the value
 * (the last Y value).
 */
public class Gauges extends Circular {

	/**
	 * With the defaults 0 to 100 in steps of 10, the dial shows 11 ticks spread over 270 degrees.
	 */
	private double minimum, maximum = 100, increment = 10;
	private int totalAngle = 270;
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

	/** The pen of the dial and its ticks. */
	public ChartPen getPen() {
		return pen;
	}

	/** The value at the start of the dial. */
	public double getMinimum() {
		return minimum;
	}

	/** Sets the value at the start of the dial. */
	public void setMinimum(double value) {
		minimum = value;
		invalidate();
	}

	/** The value at the end of the dial. */
	public double getMaximum() {
		return maximum;
	}

	/** Sets the value at the end of the dial. */
	public void setMaximum(double value) {
		maximum = value;
		invalidate();
	}

	/** The value between ticks (0 for none). */
	public double getIncrement() {
		return increment;
	}

	/** Sets the value between ticks (0 for none). */
	public void setIncrement(double value) {
		increment = value;
		invalidate();
	}

	/** Degrees the dial spans. */
	public int getTotalAngle() {
		return totalAngle;
	}

	/** Sets the degrees the dial spans. */
	public void setTotalAngle(int value) {
		totalAngle = setIntegerProperty(totalAngle, value);
	}

	/** The value the needle shows: the last Y value (the minimum when there is none). */
	public double getValue() {
		// An empty series reads as the minimum, so the needle rests at the start of the dial.
		return getCount() == 0 ? minimum : vyValues.getLast();
	}

	/** Sets the value the needle shows (the last Y value, added when there is none). */
	public void setValue(double value) {
		// The first call adds a point; later calls overwrite the last Y value instead of adding
		// more.
		if (getCount() == 0)
			add(value);
		else
			vyValues.setValue(getCount() - 1, value);
	}

	protected int numSampleValues() {
		return 1;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		for (int t = 0; t < num; t++)
			add(minimum + (maximum - minimum) * r.Random());
	}

	/**
	 * The angle of a value in degrees (counter-clockwise from the right): the minimum half the
	 * total angle left of the top, the maximum half of it right of the top.
	 */
	public double valueToAngle(double value) {
		// A zero span gives f = 0, which avoids dividing by zero and puts every value at the
		// start. For example, with 0..100 over 270 degrees: 0 maps to 225, 50 to 90 (the top), and
		// 100 to -45.
		double f = maximum == minimum ? 0 : (value - minimum) / (maximum - minimum);
		return 90 + totalAngle / 2.0 - f * totalAngle;
	}

	private Point at(double value, double fraction) {
		// The fraction scales both radii, so on an elliptical dial the point stays on the same
		// ellipse shape.
		return angleToPos(Math.toRadians(valueToAngle(value)), iXRadius * fraction, iYRadius * fraction);
	}

	/** Draws the dial, then the needle of the value. */
	protected void draw() {
		IGraphics3D g = chart.getGraphics3D();
		SeriesFill.brush(g, this, Color.WHITE);
		g.setPen(pen);
		g.ellipse(rCircleRect, middleZ);
		g.setFont(getMarks().getFont());
		// The text alignment is saved here and restored after the labels, so later text drawing is
		// not left centred.
		StringAlignment old = g.getTextAlign();
		g.setTextAlign(StringAlignment.CENTER);
		int h = g.getFontHeight();
		// increment > 0 stops the loop from running forever at zero or below. The small tolerance
		// keeps the last tick when rounding pushes minimum + k * increment just past the maximum
		// (for example, steps of 0.1).
		for (int k = 0; increment > 0 && minimum + k * increment <= maximum + increment * 1e-9; k++) {
			double v = minimum + k * increment;
			// A tick runs from 90% of the radius to the rim. Its label is centred at 78%, shifted
			// up by half the font height.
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
		// The needle's half width is a twentieth of the X radius, but never under 2 pixels.
		int w = Math.max(2, iXRadius / 20);
		Point tip = at(v, 0.85);
		// The needle's base corners lie w pixels from the centre, at right angles to the needle's
		// direction.
		Point b0 = angleToPos(a + Math.PI / 2, w, w), b1 = angleToPos(a - Math.PI / 2, w, w);
		SeriesFill.brush(g, this, getValueColor(valueIndex));
		g.setPen(pen);
		g.polygon(middleZ, new Point[] { b0, tip, b1 });
		g.ellipse(iCircleXCenter - w, iCircleYCenter - w, iCircleXCenter + w, iCircleYCenter + w, middleZ);
	}

	/** The value (the last point) when x, y is inside the dial, else -1. */
	public int clicked(int x, int y) {
		// Only the Y radius is used, so the hit area is a circle of that radius around the centre.
		return rCircleRect != null && getCount() > 0
				&& distance(x, y, iCircleXCenter, iCircleYCenter) <= iYRadius ? getCount() - 1 : -1;
	}
}
