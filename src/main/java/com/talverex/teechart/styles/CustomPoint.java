/*
 * Supplies the pointer marker and the stacking arithmetic for series that show one value per
 * point. Stacking is computed on demand: stackValue sums, through pointOrigin, the values at the
 * same index of earlier active series of the same class in chart order. calcXPos, calcYPos and the
 * min/max getters all go through stackValue, so the value axis covers the stacked tops. yMandatory
 * picks which axis carries the stacked value. The static helpers take the series as a parameter so
 * other classes can reuse them, as the error series do for their whiskers.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.misc.Utils;

import java.awt.Point;

/**
 * Base of the series that place a pointer at each point (Points, Line, Area, Bubble, Gantt …):
 * the pointer, stacking over the series of the same type, and the pointer's margins, legend
 * symbol and hit test.
 */
public class CustomPoint extends Series {

	protected SeriesPointer point;
	protected CustomStack stacked = CustomStack.NONE;

	protected CustomPoint(IBaseChart c) {
		super(c);
		point = new SeriesPointer(chart, this);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		// point stays null until the constructor assigns it, so this guard covers any call made
		// before then.
		if (point != null)
			point.setChart(chart);
	}

	/** The marker drawn at each point. */
	public SeriesPointer getPointer() {
		return point;
	}

	/** How the series of this type are stacked. */
	public CustomStack getStacked() {
		return stacked;
	}

	/** Sets how the series of this type are stacked. */
	public void setStacked(CustomStack value) {
		if (stacked != value) {
			stacked = value;
			invalidate();
		}
	}

	/**
	 * True when the gallery counts more than the normal sub-style for the type of s (or s's type
	 * is not in the gallery): the bases then list their second one.
	 */
	static boolean moreStyles(Series s) {
		// A class that is not in the gallery, giving -1, counts as having more styles.
		int i = Utils.seriesTypesIndex(s.getClass());
		return i == -1 || Utils.seriesGalleryCount[i] > 1;
	}

	/** True for STACK and STACK100. */
	static boolean adds(CustomStack s) {
		return s == CustomStack.STACK || s == CustomStack.STACK100;
	}

	/**
	 * Sum of the values at index of the active series of the same class as me that come before
	 * it in the chart (all of them, me included, when all is true).
	 */
	static double pointOrigin(Series me, int index, boolean all) {
		// A series adds only if it is active, of the same class, long enough to have index and not
		// null there. With all false the loop stops at me, giving the base under me; with all true
		// it runs to the end, giving the total. E.g. series A 10, B 20, C 30 at one index: for B,
		// the origin is 10 and the total 60.
		double res = 0;
		for (int t = 0; t < me.getChart().getSeriesCount(); t++) {
			Series s = me.getChart().getSeries(t);
			if (s == me && !all)
				break;
			if (s.getActive() && me.sameClass(s) && s.getCount() > index && !s.isNull(index))
				res += s.getMandatory().value[index];
		}
		return res;
	}

	/**
	 * The value of a point as drawn: its own value, or with STACK the sum of the values below it
	 * plus its own (the top) or without it (the bottom); STACK100 gives percents of the total.
	 */
	static double stackValue(Series me, CustomStack st, int index, boolean top) {
		// Without STACK or STACK100, or without a chart, the top is the plain value and the bottom
		// is 0.
		if (!adds(st) || me.getChart() == null)
			return top ? me.getMandatory().value[index] : 0;
		double v = pointOrigin(me, index, false) + (top ? me.getMandatory().value[index] : 0);
		if (st == CustomStack.STACK100) {
			double total = pointOrigin(me, index, true);
			// A zero total gives 0 instead of dividing by zero. In the example above, B's STACK100
			// top is (10 + 20) * 100 / 60 = 50.
			v = total == 0 ? 0 : v * 100 / total;
		}
		return v;
	}

	/** The smallest (or largest) stacked top of the points that are not null. */
	static double stackExtreme(Series me, CustomStack st, boolean max) {
		double res = 0;
		// first lets the first non-null point seed res; an empty or all-null series gives 0.
		boolean first = true;
		for (int t = 0; t < me.getCount(); t++)
			if (!me.isNull(t)) {
				double v = stackValue(me, st, t, true);
				if (first || (max ? v > res : v < res))
					res = v;
				first = false;
			}
		return res;
	}

	/**
	 * In 3D, takes the Z order of the first earlier active series of the same class, so that
	 * the group is drawn at one depth; returns false when there is none.
	 */
	static boolean joinZOrder(Series me) {
		// Only in 3D; in 2D the base Z order stands. The loop stops at me, so the first series of
		// a group keeps its own order and later ones copy it.
		if (me.getChart().getAspect().getView3D())
			for (int t = 0; t < me.getChart().getSeriesCount(); t++) {
				Series s = me.getChart().getSeries(t);
				if (s == me)
					break;
				if (s.getActive() && me.sameClass(s)) {
					me.iZOrder = s.iZOrder;
					return true;
				}
			}
		return false;
	}

	public void calcZOrder() {
		// joinZOrder runs only when stacking is not NONE; when it finds no earlier series, the
		// base order is computed.
		if (stacked == CustomStack.NONE || !joinZOrder(this))
			super.calcZOrder();
	}

	/** The stacked value of a point (its top). */
	protected double stackedValue(int index) {
		return stackValue(this, stacked, index, true);
	}

	public int calcXPos(int index) {
		// With yMandatory the value is on Y, so X keeps the base position and Y takes the stacked
		// top; otherwise the roles swap.
		return yMandatory ? super.calcXPos(index) : calcXPosValue(stackedValue(index));
	}

	public int calcYPos(int index) {
		return yMandatory ? calcYPosValue(stackedValue(index)) : super.calcYPos(index);
	}

	/** The screen point of along (the position) and value pixels: swapped unless vertical. */
	static Point pt(boolean vertical, int along, int value) {
		return vertical ? new Point(along, value) : new Point(value, along);
	}

	public double getMaxYValue() {
		// Only STACK and STACK100 change the range; NONE and OVERLAP keep the base extremes.
		return yMandatory && adds(stacked) ? stackExtreme(this, stacked, true) : super.getMaxYValue();
	}

	public double getMinYValue() {
		return yMandatory && adds(stacked) ? stackExtreme(this, stacked, false) : super.getMinYValue();
	}

	public double getMaxXValue() {
		return !yMandatory && adds(stacked) ? stackExtreme(this, stacked, true) : super.getMaxXValue();
	}

	public double getMinXValue() {
		return !yMandatory && adds(stacked) ? stackExtreme(this, stacked, false) : super.getMinXValue();
	}

	public void calcHorizMargins(Margins margins) {
		super.calcHorizMargins(margins);
		// Both margins are replaced, not added to, by the pointer size plus one pixel.
		if (point.getVisible() && point.getInflateMargins())
			margins.min = margins.max = point.getHorizSize() + 1;
	}

	public void calcVerticalMargins(Margins margins) {
		super.calcVerticalMargins(margins);
		if (point.getVisible() && point.getInflateMargins())
			margins.min = margins.max = point.getVertSize() + 1;
	}

	/** Draws the pointer of a point that is not null. */
	protected void drawPointer(int index) {
		if (point.getVisible() && !isNull(index))
			point.draw(calcXPos(index), calcYPos(index), getValueColor(index));
	}

	public void drawValue(int valueIndex) {
		drawPointer(valueIndex);
	}

	/** The screen position of a series point at the middle depth (projected in 3D). */
	protected Point screen(int x, int y) {
		return chart.getGraphics3D().calc3DPos(x, y, getMiddleZ());
	}

	public int clicked(int x, int y) {
		if (chart != null && point.getVisible())
			for (int t = getCount() - 1; t >= 0; t--) {
				Point p = screen(calcXPos(t), calcYPos(t));
				if (!isNull(t) && Math.abs(p.x - x) <= point.getHorizSize()
						&& Math.abs(p.y - y) <= point.getVertSize())
					return t;
			}
		return -1;
	}

	protected void drawLegendShape(IGraphics3D g, int valueIndex, Rectangle r) {
		if (point.getVisible())
			point.drawLegendShape(g, valueIndex == -1 ? getColor() : legendItemColor(valueIndex),
					r, point.getPen().getVisible());
		else
			super.drawLegendShape(g, valueIndex, r);
	}
}
