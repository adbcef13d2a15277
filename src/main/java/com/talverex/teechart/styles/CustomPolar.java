/*
 * Maps each point from an angle and a radius to pixels and draws a polar grid behind the points.
 * doBeforeDrawValues fixes the radius scale in minRadius and maxRadius, and every position comes
 * from calcPos on that scale, so positions hold only for the draw that set it. Only the first
 * active polar series in chart order draws the grid. draw fills the polygon of the non-null points
 * when the brush is visible and then hands over to the base draw. drawValue joins each point to
 * the previous one and closes back to the first.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.ChartException;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.languages.Language;

import java.awt.Point;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Base of the polar series: each point stands at an angle (the X value, in degrees
 * counter-clockwise from the right) and a distance from the centre (the Y value, scaled from
 * the smallest radius at the centre to the largest at the circle). Behind the points it draws
 * circles every radius increment, spokes every angle increment and labels around the circle.
 */
public class CustomPolar extends Circular {

	private boolean circleLabels = true, clockWiseLabels, closeCircle = true;
	private boolean circleLabelsInside, circleLabelsRotated;
	/**
	 * The default 30 degrees gives 12 spokes; radiusIncrement 0 lets radiusStep choose from the
	 * data.
	 */
	private double angleIncrement = 30, radiusIncrement;
	private ChartPen pen, circlePen;
	private ChartFont circleLabelsFont;
	private SeriesPointer pointer;

	/** Radius values at the centre and at the circle, as last drawn. */
	protected transient double minRadius, maxRadius;

	protected CustomPolar(IBaseChart c) {
		super(c);
		pen = new ChartPen(chart, Color.EMPTY);
		circlePen = new ChartPen(chart, Color.GRAY);
		circleLabelsFont = new ChartFont(chart);
		pointer = new SeriesPointer(chart, this);
		// The fill starts hidden; setSubGallery(1) shows it.
		bBrush.setVisible(false);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
		circlePen.setChart(c);
		circleLabelsFont.setChart(c);
		pointer.setChart(c);
	}

	/** True when labels are drawn around the circle. */
	public boolean getCircleLabels() {
		return circleLabels;
	}

	/** Shows or hides the labels around the circle. */
	public void setCircleLabels(boolean value) {
		circleLabels = setBooleanProperty(circleLabels, value);
	}

	/** True when the angle labels count clockwise. */
	public boolean getClockWiseLabels() {
		return clockWiseLabels;
	}

	/** Sets whether the angle labels count clockwise. */
	public void setClockWiseLabels(boolean value) {
		clockWiseLabels = setBooleanProperty(clockWiseLabels, value);
	}

	/** True when the last point is joined back to the first. */
	public boolean getCloseCircle() {
		return closeCircle;
	}

	/** Sets whether the last point is joined back to the first. */
	public void setCloseCircle(boolean value) {
		closeCircle = setBooleanProperty(closeCircle, value);
	}

	/** True when the labels are drawn inside the circle. */
	public boolean getCircleLabelsInside() {
		return circleLabelsInside;
	}

	/** Sets whether the labels are drawn inside the circle. */
	public void setCircleLabelsInside(boolean value) {
		circleLabelsInside = setBooleanProperty(circleLabelsInside, value);
	}

	/** True when each label is turned along the circle. */
	public boolean getCircleLabelsRotated() {
		return circleLabelsRotated;
	}

	/** Sets whether each label is turned along the circle. */
	public void setCircleLabelsRotated(boolean value) {
		circleLabelsRotated = setBooleanProperty(circleLabelsRotated, value);
	}

	/** The font of the labels around the circle. */
	public ChartFont getCircleLabelsFont() {
		return circleLabelsFont;
	}

	/** The pen of the lines joining the points (EMPTY colour: the point colour). */
	public ChartPen getPen() {
		return pen;
	}

	/** The pen of the circles and spokes. */
	public ChartPen getCirclePen() {
		return circlePen;
	}

	/** The marker drawn at each point. */
	public SeriesPointer getPointer() {
		return pointer;
	}

	/** The fill of the area inside the points (hidden by default). */
	public ChartBrush getBrush() {
		return bBrush;
	}

	/** Transparency percent of the fill. */
	public int getTransparency() {
		return bBrush.getTransparency();
	}

	/** Sets the transparency percent of the fill (0 opaque, 100 invisible). */
	public void setTransparency(int value) {
		bBrush.setTransparency(value);
	}

	/** Degrees between spokes and angle labels. */
	public double getAngleIncrement() {
		return angleIncrement;
	}

	/** Sets the degrees between spokes and angle labels (0 for none). */
	public void setAngleIncrement(double value) {
		if (angleIncrement != value) {
			angleIncrement = value;
			invalidate();
		}
	}

	/** Radius values between circles; 0 chooses them from the data. */
	public double getRadiusIncrement() {
		return radiusIncrement;
	}

	/**
	 * Sets the radius values between circles (0 chooses them from the data).
	 * @throws ChartException when value is negative.
	 */
	public void setRadiusIncrement(double value) throws ChartException {
		// A negative value is rejected before the comparison, so the field keeps its old value.
		if (value < 0)
			throw new ChartException(Language.getString("PolarRadiusIncrement"));
		if (radiusIncrement != value) {
			radiusIncrement = value;
			invalidate();
		}
	}

	public void setSubGallery(int index) {
		// Sub-style 1 is the filled variant at 50 percent transparency; other indexes change
		// nothing.
		if (index == 1) {
			getBrush().setVisible(true);
			setTransparency(50);
		}
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		for (int t = 0; t < num; t++)
			add(t * 360.0 / num, 200 + (int) (800 * r.Random()));
	}

	/** Number of spokes and labels around the circle. */
	protected int spokeCount() {
		// The 1e-9 keeps an exact division from rounding up: 30 gives 12, and 25 gives ceil(14.4)
		// = 15, the last spoke at 350 degrees. Zero or negative turns spokes and labels off.
		return angleIncrement > 0 ? (int) Math.ceil(360 / angleIncrement - 1e-9) : 0;
	}

	/** Angle of spoke k, in degrees. */
	protected double spokeAngle(int k) {
		return k * angleIncrement;
	}

	/** Label of spoke k: its angle, counted clockwise when asked. */
	protected String spokeLabel(int k) {
		double a = spokeAngle(k);
		// Clockwise labels count down from 360: the spoke at 90 shows 270, and the modulo keeps 0
		// at 0. The number uses the series value format.
		return new DecimalFormat(getValueFormat()).format(clockWiseLabels ? (360 - a) % 360 : a);
	}

	/** Angle of a point, in degrees. */
	protected double pointAngle(int valueIndex) {
		return vxValues.value[valueIndex];
	}

	/** Pixel of a point. */
	protected Point pointPos(int valueIndex) {
		return calcPos(pointAngle(valueIndex), vyValues.value[valueIndex]);
	}

	/** Pixel of an angle (degrees) and radius value, on the scale last drawn. */
	public Point calcPos(double angle, double radius) {
		// f runs from 0 at minRadius to 1 at maxRadius and scales both radii, so an elliptic
		// circle keeps its shape; equal bounds put every point at the centre. E.g. min 0, max 1000
		// and radius 250 give a quarter of each radius.
		double f = maxRadius == minRadius ? 0 : (radius - minRadius) / (maxRadius - minRadius);
		return angleToPos(Math.toRadians(angle), iXRadius * f, iYRadius * f);
	}

	public int calcXPos(int valueIndex) {
		return pointPos(valueIndex).x;
	}

	public int calcYPos(int valueIndex) {
		return pointPos(valueIndex).y;
	}

	/** Radius values between circles: the one set, or about a quarter of the range. */
	private double radiusStep() {
		if (radiusIncrement > 0)
			return radiusIncrement;
		// Aims at about four circles, rounded to 1, 2, 5 or 10 times a power of ten: a range of
		// 1000 gives raw 250, p 100, f 2.5 and step 200.
		double raw = (maxRadius - minRadius) / 4, p = Math.pow(10, Math.floor(Math.log10(raw)));
		double f = raw / p;
		return p * (f < 1.5 ? 1 : f < 3.5 ? 2 : f < 7.5 ? 5 : 10);
	}

	protected int circleMargin() {
		// With no labels, or labels inside, only the pointer needs room; outside labels need a
		// line height plus half the width of three digits and 4 pixels.
		if (!circleLabels || circleLabelsInside)
			return pointer.getVertSize();
		IGraphics3D g = chart.getGraphics3D();
		g.setFont(circleLabelsFont);
		return g.getFontHeight() + g.textWidth("000") / 2 + 4;
	}

	/** Sets the radius scale from the data, then fits the circle and draws what is behind. */
	protected void doBeforeDrawValues() {
		// The scale always includes 0, so all-positive data starts at the centre; the 1e-9 keeps
		// max above min when every value is 0 or negative.
		minRadius = Math.min(0, getMinYValue());
		maxRadius = Math.max(minRadius + 1e-9, getMaxYValue());
		// With a fixed increment, the outer circle is rounded up to a whole number of steps: min
		// 0, max 930 and step 200 give 1000.
		if (radiusIncrement > 0)
			maxRadius = minRadius + Math.ceil((maxRadius - minRadius) / radiusIncrement) * radiusIncrement;
		super.doBeforeDrawValues();
		// The loop breaks at the first active polar series, so it reaches this series, and draws
		// the grid, only when no active polar series precedes it.
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			Series s = chart.getSeries(t);
			if (s == this)
				drawGrid(chart.getGraphics3D());
			if (s.getActive() && s instanceof CustomPolar)
				break;
		}
	}

	/** Draws the circles, spokes and labels (only for the first polar series). */
	protected void drawGrid(IGraphics3D g) {
		// The grid is drawn at endZ, while the points are drawn at middleZ.
		int z = endZ;
		g.setPen(circlePen);
		if (circlePen.getVisible()) {
			g.getBrush().setVisible(false);
			double step = radiusStep();
			// Circles start one step out from the centre; the small tolerance keeps the last
			// circle at maxRadius from being lost to rounding in the repeated addition.
			for (double v = minRadius + step; v <= maxRadius + step * 1e-6; v += step) {
				Point p = calcPos(0, v);
				// The X radius comes from calcPos at angle 0 and the Y radius follows the ellipse
				// ratio; max(1, …) avoids dividing by a zero X radius.
				int rx = Math.abs(p.x - iCircleXCenter), ry = rx * iYRadius / Math.max(1, iXRadius);
				g.ellipse(iCircleXCenter - rx, iCircleYCenter - ry, iCircleXCenter + rx,
						iCircleYCenter + ry, z);
			}
			for (int k = 0; k < spokeCount(); k++) {
				Point p = angleToPos(Math.toRadians(spokeAngle(k)), iXRadius, iYRadius);
				g.line(iCircleXCenter, iCircleYCenter, p.x, p.y, z);
			}
		}
		if (circleLabels)
			drawSpokeLabels(g, z);
	}

	private void drawSpokeLabels(IGraphics3D g, int z) {
		g.setFont(circleLabelsFont);
		int h = g.getFontHeight();
		StringAlignment old = g.getTextAlign();
		g.setTextAlign(StringAlignment.CENTER);
		for (int k = 0; k < spokeCount(); k++) {
			double a = spokeAngle(k);
			// Inside labels sit one line height within the circle; outside ones sit half a line
			// plus 2 pixels beyond it.
			int gap = circleLabelsInside ? -h : h / 2 + 2;
			Point p = angleToPos(Math.toRadians(a), iXRadius + gap, iYRadius + gap);
			if (circleLabelsRotated)
				g.rotateLabel(p.x, p.y, z, spokeLabel(k), a + getRotationAngle() - 90);
			else
				g.textOut(p.x, p.y - h / 2, z, spokeLabel(k));
		}
		// The alignment is restored so text drawn later is not centred.
		g.setTextAlign(old);
	}

	/** Fills the area inside the points when the brush is visible, then draws each point. */
	protected void draw() {
		if (bBrush.getVisible()) {
			ArrayList<Point> pts = new ArrayList<Point>();
			for (int t = 0; t < getCount(); t++)
				if (!isNull(t))
					pts.add(pointPos(t));
			// A polygon needs at least three points; with fewer the fill is left out.
			if (pts.size() > 2) {
				IGraphics3D g = chart.getGraphics3D();
				SeriesFill.brush(g, this, getColor());
				// The pen is hidden so the fill has no outline; the lines come from drawValue.
				g.getPen().setVisible(false);
				g.polygon(middleZ, pts.toArray(new Point[pts.size()]));
			}
		}
		super.draw();
	}

	/** Draws the line from the previous point (and back to the first) and the pointer. */
	public void drawValue(int valueIndex) {
		if (isNull(valueIndex))
			return;
		IGraphics3D g = chart.getGraphics3D();
		Point p = pointPos(valueIndex);
		if (pen.getVisible()) {
			// An EMPTY pen colour means the point's own colour.
			SeriesFill.pen(g, pen, pen.getColor().isEmpty() ? getValueColor(valueIndex) : pen.getColor());
			// Each point draws the segment from its predecessor, so a null at either end leaves a
			// gap.
			if (valueIndex > 0 && !isNull(valueIndex - 1)) {
				Point p0 = pointPos(valueIndex - 1);
				g.line(p0.x, p0.y, p.x, p.y, middleZ);
			}
			// The closing line is drawn once, from the last point, and only with at least three
			// points and a first point that is not null.
			if (closeCircle && valueIndex == getCount() - 1 && valueIndex > 1 && !isNull(0)) {
				Point p0 = pointPos(0);
				g.line(p.x, p.y, p0.x, p0.y, middleZ);
			}
		}
		if (pointer.getVisible())
			pointer.draw(p.x, p.y, getValueColor(valueIndex));
	}

	/** The point whose pointer (at least 3 pixels around) contains x, y, or -1. */
	public int clicked(int x, int y) {
		// No point is tested without rCircleRect. The search runs from the first point, with a hit
		// box of at least 3 pixels on each side.
		if (rCircleRect != null)
			for (int t = 0; t < getCount(); t++) {
				Point p = pointPos(t);
				if (Math.abs(p.x - x) <= Math.max(3, pointer.getHorizSize())
						&& Math.abs(p.y - y) <= Math.max(3, pointer.getVertSize()))
					return t;
			}
		return -1;
	}

	protected void drawLegendShape(IGraphics3D g, int valueIndex, Rectangle r) {
		Color c = valueIndex == -1 ? getColor() : getValueColor(valueIndex);
		if (pointer.getVisible())
			pointer.drawLegendShape(g, c, r, true);
		else {
			SeriesFill.pen(g, pen, c);
			g.line(r.x, r.y + r.height / 2, r.getRight(), r.y + r.height / 2);
		}
	}
}
