/*
 * Holds the six standard axes and the custom ones and presents them as one list, indexed from 0 to
 * getCount() - 1. Every per-axis loop here walks that list, so custom axes get setChart, scale
 * adjustment, positioning and drawing along with the standard ones. drawBehind and visible are
 * only stored here, and changing them invalidates the chart.
 */
package com.talverex.teechart.axis;

import com.talverex.teechart.Chart;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * The axes of a chart: left, top, right, bottom, the two depth axes of 3D charts, and the
 * custom axes.
 */
public class Axes extends TeeBase {

	private static final long serialVersionUID = 1L;

	private final Axis left, top, right, bottom, depth, depthTop;
	private final CustomAxes custom = new CustomAxes();
	private boolean drawBehind = true;
	private boolean visible = true;

	/** The standard axes of a chart; the depth axes start hidden. */
	public Axes(Chart c) {
		super(c);
		// The first constructor flag is set only for top and bottom, and the second only for top
		// and right. The depth axes take left's and right's flags and are then marked as depth
		// axes.
		left = new Axis(false, false, c);
		top = new Axis(true, true, c);
		right = new Axis(false, true, c);
		bottom = new Axis(true, false, c);
		depth = new Axis(false, false, c);
		depthTop = new Axis(false, true, c);
		depth.isDepthAxis = true;
		depthTop.isDepthAxis = true;
		depth.setVisible(false);
		depthTop.setVisible(false);
	}

	/** Sets the chart of every axis. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		for (int t = 0; t < getCount(); t++)
			getAxis(t).setChart(c);
	}

	/** The left axis. */
	public Axis getLeft() {
		return left;
	}

	/** The top axis. */
	public Axis getTop() {
		return top;
	}

	/** The right axis. */
	public Axis getRight() {
		return right;
	}

	/** The bottom axis. */
	public Axis getBottom() {
		return bottom;
	}

	/** The depth axis, on the bottom right. */
	public Axis getDepth() {
		return depth;
	}

	/** The depth axis on the top right. */
	public Axis getDepthTop() {
		return depthTop;
	}

	/** The custom axes. */
	public CustomAxes getCustom() {
		return custom;
	}

	/** How many axes there are: the six standard ones and the custom ones. */
	public int getCount() {
		// With two custom axes the count is 8, and indices 6 and 7 map to custom axes 0 and 1.
		return 6 + custom.size();
	}

	/**
	 * The axis at an index: 0 left, 1 top, 2 right, 3 bottom, 4 depth, 5 depth top, then the
	 * custom axes.
	 */
	public Axis getAxis(int index) {
		switch (index) {
		case 0:
			return left;
		case 1:
			return top;
		case 2:
			return right;
		case 3:
			return bottom;
		case 4:
			return depth;
		case 5:
			return depthTop;
		default:
			return custom.getAxis(index - 6);
		}
	}

	/** Whether the axes are drawn before the series (behind them). */
	public boolean getDrawBehind() {
		return drawBehind;
	}

	/** Sets whether the axes are drawn before the series. */
	public void setDrawBehind(boolean value) {
		drawBehind = setBooleanProperty(drawBehind, value);
	}

	/** Whether the axes are shown at all. */
	public boolean getVisible() {
		return visible;
	}

	/** Shows or hides all axes. */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** Takes the automatic scales of all axes from their series. */
	public void adjustMaxMin() {
		// No visibility check is made here; each axis is called in index order, custom axes last.
		for (int t = 0; t < getCount(); t++)
			getAxis(t).adjustMaxMin();
	}

	/** Places all axes in the chart rectangle. */
	public void internalCalcPositions() {
		for (int t = 0; t < getCount(); t++)
			getAxis(t).internalCalcPositions();
	}

	/** Draws every axis that the chart shows. */
	public void draw(IGraphics3D g) {
		for (int t = 0; t < getCount(); t++)
			getAxis(t).draw(g, true);
	}
}
