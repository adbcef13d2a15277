/*
 * Binds a tool to one series, or to all active series while none is set. Mouse tools walk targets
 * to hit-test in chart order, read axes through getHorizAxis and getVertAxis, and pick the closest
 * point with nearestPoint.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * A tool bound to a series; the tools that may work on any series use every active series of
 * the chart while none is set.
 */
public class ToolSeries extends Tool {

	private static final long serialVersionUID = 1L;

	/**
	 * Null means the tool works on every active series.
	 */
	protected Series iSeries;

	/** The series the tool works on, or null. */
	public Series getSeries() {
		return iSeries;
	}

	/** Sets the series the tool works on. */
	public void setSeries(Series value) {
		if (iSeries != value) {
			iSeries = value;
			invalidate();
		}
	}

	/** The horizontal axis of the series, or the chart's bottom axis while no series is set. */
	public Axis getHorizAxis() {
		return iSeries != null ? iSeries.getHorizAxis() : chart.getAxes().getBottom();
	}

	/** The vertical axis of the series, or the chart's left axis while no series is set. */
	public Axis getVertAxis() {
		return iSeries != null ? iSeries.getVertAxis() : chart.getAxes().getLeft();
	}

	/** The series to work on: the tool's own when active, else every active series. */
	protected ArrayList<Series> targets() {
		ArrayList<Series> result = new ArrayList<Series>();
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			Series s = chart.getSeries(t);
			// Inactive series are skipped even when set, so a set but inactive series gives an
			// empty list.
			if (s.getActive() && (iSeries == null || iSeries == s))
				result.add(s);
		}
		return result;
	}

	/**
	 * The index of the point of s nearest to (x, y), measuring only across x, only across y or
	 * both; -1 when s has no point.
	 */
	protected static int nearestPoint(Series s, int x, int y, boolean useX, boolean useY) {
		int result = -1;
		long best = Long.MAX_VALUE;
		for (int t = 0; t < s.getCount(); t++)
			if (!s.isNull(t)) {
				// A false flag zeroes that offset: with useY false, a point at pixel x 100 is
				// nearest to x 102 whatever its y.
				long dx = useX ? s.calcXPos(t) - x : 0, dy = useY ? s.calcYPos(t) - y : 0;
				// Strict less-than keeps the first of equally near points.
				if (dx * dx + dy * dy < best) {
					best = dx * dx + dy * dy;
					result = t;
				}
			}
		return result;
	}
}
