/*
 * Adds an error value to each point and draws whiskers with end caps around it, over the bar when
 * drawBar is set. The errorStyle decides, through vertical, up and down, which sides are drawn and
 * whether whiskers run along Y or along X. whiskerEnd turns a side's error into the end pixel, and
 * both drawValue and clicked use it. withErrors widens the axis extremes so whisker ends stay in
 * range. The error for a new point travels through errorValues.tempValue, which add(x, y, error)
 * sets before calling add(x, y).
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
 * Base of the error series: each point has an error value, drawn as whiskers from the point
 * (up, down or both for TOP, BOTTOM, TOPBOTTOM; along X for LEFT, RIGHT, LEFTRIGHT) ending in a
 * cap as wide as errorWidth pixels, or errorWidth percent of the bar width. ErrorBar draws the
 * bar too.
 */
public class CustomError extends Bar {

	/**
	 * Holds one error per point, read at the same index as the point's X and Y values.
	 */
	protected ValueList errorValues;
	protected ChartPen errorPen;
	protected ErrorStyle errorStyle = ErrorStyle.TOPBOTTOM;
	protected ErrorWidthUnit errorWidthUnits = ErrorWidthUnit.PERCENT;
	protected int errorWidth = 100;
	/** True when the bar is drawn under the whiskers. */
	protected boolean drawBar;

	protected CustomError(IBaseChart c) {
		super(c);
		errorValues = new ValueList(this, Language.getString("ValuesError"));
		errorPen = new ChartPen(chart, Color.BLACK);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		if (errorPen != null)
			errorPen.setChart(chart);
	}

	/** The pen of the whiskers (the point's colour when no bar is drawn). */
	public ChartPen getErrorPen() {
		return errorPen;
	}

	/** Which whiskers are drawn. */
	public ErrorStyle getErrorStyle() {
		return errorStyle;
	}

	/** Sets which whiskers are drawn. */
	public void setErrorStyle(ErrorStyle value) {
		if (errorStyle != value) {
			errorStyle = value;
			invalidate();
		}
	}

	/** Whether errorWidth is in pixels or percent of the bar width. */
	public ErrorWidthUnit getErrorWidthUnits() {
		return errorWidthUnits;
	}

	/** Sets whether errorWidth is in pixels or percent of the bar width. */
	public void setErrorWidthUnits(ErrorWidthUnit value) {
		if (errorWidthUnits != value) {
			errorWidthUnits = value;
			invalidate();
		}
	}

	/** The width of the whisker caps. */
	public int getErrorWidth() {
		return errorWidth;
	}

	/** Sets the width of the whisker caps. */
	public void setErrorWidth(int value) {
		errorWidth = setIntegerProperty(errorWidth, value);
	}

	/** Adds a point with its error and returns its index. */
	public int add(double x, double y, double error) {
		// tempValue is set before add(x, y) is called; this is the only route shown by which the
		// error reaches the new point, so the order of these two lines matters.
		errorValues.tempValue = error;
		return add(x, y);
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = randomBounds(num);
		for (int t = 0; t < num; t++) {
			// Random walk: each Y moves by up to an eighth of the Y span either way (DifY * 0.25 *
			// ±0.5), and abs keeps it non-negative.
			r.tmpY = Math.abs(r.tmpY + r.DifY * 0.25 * (r.Random() - 0.5));
			// Errors are 2 to 10 percent of DifY, truncated to int like Y; e.g. DifY 1000 gives
			// errors from 20 up to about 100.
			add(r.tmpX, (int) r.tmpY, (int) (r.DifY * (0.02 + 0.08 * r.Random())));
			r.tmpX += r.StepX;
		}
	}

	/**
	 * TOP, BOTTOM and TOPBOTTOM run along Y; the other three run along X.
	 */
	private boolean vertical() {
		return errorStyle == ErrorStyle.TOP || errorStyle == ErrorStyle.BOTTOM
				|| errorStyle == ErrorStyle.TOPBOTTOM;
	}

	/**
	 * The positive side: TOP for vertical styles and RIGHT for horizontal ones, plus both
	 * two-sided styles.
	 */
	private boolean up() {
		return errorStyle == ErrorStyle.TOP || errorStyle == ErrorStyle.RIGHT
				|| errorStyle == ErrorStyle.TOPBOTTOM || errorStyle == ErrorStyle.LEFTRIGHT;
	}

	/**
	 * The negative side: BOTTOM or LEFT, plus both two-sided styles.
	 */
	private boolean down() {
		return errorStyle == ErrorStyle.BOTTOM || errorStyle == ErrorStyle.LEFT
				|| errorStyle == ErrorStyle.TOPBOTTOM || errorStyle == ErrorStyle.LEFTRIGHT;
	}

	/** The pixel where the whisker on a side (-1 bottom or left, 1 top or right) ends. */
	private int whiskerEnd(int index, int side) {
		// side flips the sign, so side -1 subtracts the error. Vertical whiskers start from the
		// point's stacked top, which keeps them on the bar as drawn; horizontal ones start from
		// the raw X value. E.g. stacked top 50, error 5 and side 1 give the pixel of 55.
		double err = side * errorValues.value[index];
		return vertical() ? calcYPosValue(CustomPoint.stackValue(this, stacked, index, true) + err)
				: calcXPosValue(vxValues.value[index] + err);
	}

	public void drawValue(int valueIndex) {
		// The bar is drawn before the whiskers so they are painted over it.
		if (drawBar)
			super.drawValue(valueIndex);
		if (isNull(valueIndex))
			return;
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(errorPen);
		// Without a bar, the whiskers take the point's colour instead of errorPen's.
		if (!drawBar)
			g.getPen().setColor(getValueColor(valueIndex));
		Rectangle r = barBounds(valueIndex);
		// w is half the cap width. PERCENT with errorWidth 100 and a 20-pixel bar gives w 10, a
		// 20-pixel cap; PIXELS with 15 gives w 7 by integer division.
		int w = (errorWidthUnits == ErrorWidthUnit.PIXELS ? errorWidth : r.width * errorWidth / 100) / 2;
		int x = calcXPos(valueIndex), y = calcYPos(valueIndex), z = getMiddleZ();
		// side -1 is bottom or left and 1 is top or right; each is drawn only when the style asks
		// for it.
		for (int side = -1; side <= 1; side += 2)
			if (side < 0 ? down() : up()) {
				int e = whiskerEnd(valueIndex, side);
				if (vertical()) {
					// Stem from the point to the end pixel, then the cap centred across it at the
					// end.
					g.line(x, y, x, e, z);
					g.line(x - w, e, x + w, e, z);
				} else {
					g.line(x, y, e, y, z);
					g.line(e, y - w, e, y + w, z);
				}
			}
	}

	public int clicked(int x, int y) {
		// With a bar, a hit on the bar wins. Otherwise, or when the bar misses, whisker stems are
		// tested from the last point back. Only the stem is tested, not the cap, with both ends
		// projected to the middle depth and a 3-pixel tolerance.
		int res = drawBar ? super.clicked(x, y) : -1;
		if (res == -1 && chart != null)
			for (int t = getCount() - 1; t >= 0; t--)
				for (int side = -1; side <= 1; side += 2)
					if (!isNull(t) && (side < 0 ? down() : up())) {
						IGraphics3D g = chart.getGraphics3D();
						int px = calcXPos(t), py = calcYPos(t), e = whiskerEnd(t, side);
						if (Graphics3D.pointInLineTolerance(new Point(x, y), g.calc3DPos(px, py, getMiddleZ()),
								g.calc3DPos(vertical() ? px : e, vertical() ? e : py, getMiddleZ()), 3))
							return t;
					}
		return res;
	}

	/** The extreme of the values with their errors added (max) or taken off (min). */
	private double withErrors(boolean max, boolean alongY, double plain) {
		// Returns plain unchanged when the asked axis is not the whiskers' axis or that side's
		// whisker is not drawn; e.g. TOP leaves the minimum Y as it is.
		if (alongY != vertical() || !(max ? up() : down()))
			return plain;
		// A null list marks the Y case, which uses the stacked top so the range matches
		// whiskerEnd; X uses the raw X values.
		ValueList l = alongY ? null : vxValues;
		for (int t = 0; t < getCount(); t++)
			if (!isNull(t)) {
				double v = (l == null ? CustomPoint.stackValue(this, stacked, t, true) : l.value[t])
						+ (max ? errorValues.value[t] : -errorValues.value[t]);
				// plain seeds the extreme, so errors can only widen the range the base computed.
				plain = max ? Math.max(plain, v) : Math.min(plain, v);
			}
		return plain;
	}

	public double getMinYValue() {
		return withErrors(false, true, super.getMinYValue());
	}

	public double getMaxYValue() {
		return withErrors(true, true, super.getMaxYValue());
	}

	public double getMinXValue() {
		return withErrors(false, false, super.getMinXValue());
	}

	public double getMaxXValue() {
		return withErrors(true, false, super.getMaxXValue());
	}
}
