/*
 * Binds a tool to one axis, falling back to the chart's left axis while none is set. band gives
 * subclasses a strip of the chart rectangle between two pixels along that axis.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;

/**
 * A tool bound to an axis; while none is set it works on the chart's left axis.
 */
public class ToolAxis extends Tool {

	private static final long serialVersionUID = 1L;

	private Axis iAxis;

	/** The axis the tool works on: its own, or the chart's left axis. */
	public Axis getAxis() {
		// The fallback is read on each call, so it follows the chart's current left axis.
		return iAxis != null ? iAxis : chart.getAxes().getLeft();
	}

	/** Sets the axis the tool works on. */
	public void setAxis(Axis value) {
		if (iAxis != value) {
			iAxis = value;
			invalidate();
		}
	}

	/**
	 * The part of the chart rectangle between two pixels along the axis: a band across the
	 * chart, a line when both are the same.
	 */
	protected Rectangle band(int p0, int p1) {
		Rectangle r = chart.getChartRect();
		// The pixels may come in any order; on a horizontal axis, 200 and 120 give a full-height
		// strip from x 120 to 200.
		return getAxis().getHorizontal()
				? Rectangle.fromLTRB(Math.min(p0, p1), r.y, Math.max(p0, p1), r.getBottom())
				: Rectangle.fromLTRB(r.x, Math.min(p0, p1), r.getRight(), Math.max(p0, p1));
	}
}
