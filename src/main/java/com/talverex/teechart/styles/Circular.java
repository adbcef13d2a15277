/*
 * Before drawing, calcCircle fits an ellipse into the chart rectangle and stores its centre and
 * radii in transient fields, which subclasses then read when drawing and hit testing. angleToPos
 * turns an angle and radii into a pixel. angleOf and distance do the reverse, scaling X by the
 * ratio of the radii so that the ellipse is treated as a circle. The rotation angle is added on
 * the way out and taken off on the way in, so both directions agree.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;

import java.awt.Point;

/**
 * Base of the series drawn inside a circle or ellipse (Pie, Donut, the polar types, Gauges):
 * they use no axes and fit their circle in the chart rectangle before drawing.
 */
public class Circular extends Series {

	private boolean circled;
	private int rotationAngle;

	/**
	 * Set by calcCircle on each draw and zero until the first draw.
	 */
	protected transient int iXRadius, iYRadius, iCircleXCenter, iCircleYCenter;
	protected transient Rectangle rCircleRect;

	protected Circular(IBaseChart c) {
		super(c);
	}

	protected Object readResolve() {
		super.readResolve();
		useAxis = false;
		calcVisiblePoints = false;
		return this;
	}

	/** True when the circle keeps the same width and height. */
	public boolean getCircled() {
		return circled;
	}

	/** Sets whether the circle keeps the same width and height. */
	public void setCircled(boolean value) {
		circled = setBooleanProperty(circled, value);
	}

	/** Degrees the whole drawing is turned counter-clockwise. */
	public int getRotationAngle() {
		return rotationAngle;
	}

	/** Sets the degrees the whole drawing is turned counter-clockwise (0 to 359). */
	public void setRotationAngle(int value) {
		// Normalised to 0 to 359, also for negative input: -90 becomes 270 and 450 becomes 90.
		rotationAngle = setIntegerProperty(rotationAngle, ((value % 360) + 360) % 360);
	}

	/** The bounds of the circle, as last drawn. */
	public Rectangle getCircleRect() {
		// Gives an empty rectangle before the first draw.
		return rCircleRect == null ? new Rectangle() : rCircleRect.copy();
	}

	/** Horizontal radius in pixels, as last drawn. */
	public int getXRadius() {
		return iXRadius;
	}

	/** Vertical radius in pixels, as last drawn. */
	public int getYRadius() {
		return iYRadius;
	}

	/** Horizontal centre in pixels, as last drawn. */
	public int getCircleXCenter() {
		return iCircleXCenter;
	}

	/** Vertical centre in pixels, as last drawn. */
	public int getCircleYCenter() {
		return iCircleYCenter;
	}

	/** Pixels kept free around the circle for labels or marks. */
	protected int circleMargin() {
		return 0;
	}

	/** Fits the circle in the chart rectangle, before the values are drawn. */
	protected void doBeforeDrawValues() {
		super.doBeforeDrawValues();
		calcCircle(chart.getChartRect());
	}

	/** Places the circle inside r, less the margin, squared when circled. */
	protected void calcCircle(Rectangle r) {
		// Room for labels or marks takes at most half of the radius: the circle stays visible.
		int m = Math.min(circleMargin(), Math.min(r.width, r.height) / 4);
		// Example: a 400 by 300 rectangle with a margin of 20 gives radii of 180 and 130, and
		// circled makes both 130. The margin is capped at a quarter of the shorter side, and the
		// radii never drop below 1.
		iXRadius = Math.max(1, r.width / 2 - m);
		iYRadius = Math.max(1, r.height / 2 - m);
		if (circled)
			iXRadius = iYRadius = Math.min(iXRadius, iYRadius);
		// The centre stays at the middle of the rectangle even when circled, so a squared circle
		// leaves equal spare room on both ends of the longer side.
		iCircleXCenter = r.x + r.width / 2;
		iCircleYCenter = r.y + r.height / 2;
		rCircleRect = Rectangle.fromLTRB(iCircleXCenter - iXRadius, iCircleYCenter - iYRadius,
				iCircleXCenter + iXRadius, iCircleYCenter + iYRadius);
	}

	/**
	 * The pixel at an angle (radians, counter-clockwise from the right, before the rotation
	 * angle is added) and radii from the centre.
	 */
	public Point angleToPos(double angle, double xRadius, double yRadius) {
		double a = angle + Math.toRadians(rotationAngle);
		// Screen Y grows downward, so the sine is subtracted to make angles turn
		// counter-clockwise.
		return new Point(iCircleXCenter + (int) Math.round(xRadius * Math.cos(a)),
				iCircleYCenter - (int) Math.round(yRadius * Math.sin(a)));
	}

	/**
	 * The angle (radians, 0 to 2 pi, rotation angle taken off) of the pixel x, y seen from
	 * cx, cy, with the ellipse made round.
	 */
	protected double angleOf(int x, int y, int cx, int cy) {
		// Scales the X offset by yRadius/xRadius so the ellipse becomes a circle of the vertical
		// radius; Math.max(1, ...) avoids division by zero before calcCircle has run.
		double dx = (x - cx) * (double) iYRadius / Math.max(1, iXRadius);
		double a = (Math.atan2(cy - y, dx) - Math.toRadians(rotationAngle)) % (2 * Math.PI);
		// Java's % keeps the sign of the dividend, so a negative remainder is moved into 0 to 2
		// pi.
		return a < 0 ? a + 2 * Math.PI : a;
	}

	/** Distance of x, y from the centre, measured in vertical-radius pixels. */
	protected double distance(int x, int y, int cx, int cy) {
		double dx = (x - cx) * (double) iYRadius / Math.max(1, iXRadius);
		return Math.sqrt(dx * dx + (y - cy) * (double) (y - cy));
	}
}
