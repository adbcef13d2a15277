package com.talverex.teechart.tools;

import com.talverex.teechart.axis.Axis;

/**
 * A tool bound to an axis; while none is set it works on the chart's left axis.
 */
public class ToolAxis extends Tool {

	private static final long serialVersionUID = 1L;

	protected Axis iAxis;

	/** The axis the tool works on: its own, or the chart's left axis. */
	public Axis getAxis() {
		return iAxis != null ? iAxis : chart.getAxes().getLeft();
	}

	/** Sets the axis the tool works on. */
	public void setAxis(Axis value) {
		if (iAxis != value) {
			iAxis = value;
			invalidate();
		}
	}

	/** A line across the chart rectangle at a pixel along the axis. */
	protected int[] lineAt(int pos) {
		com.talverex.teechart.Rectangle r = chart.getChartRect();
		return getAxis().getHorizontal() ? new int[] { pos, r.y, pos, r.getBottom() }
				: new int[] { r.x, pos, r.getRight(), pos };
	}
}
