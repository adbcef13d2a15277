/*
 * Links a function to the series it fills and keeps the period settings that subclasses read while
 * computing. Each period setter stores a changed value and calls recalculate, which hands the work
 * to the series' checkDataSource. Subclasses override addPoints and build on the helpers: addPoint
 * adds a point in the series' orientation, periodPoints and periodEnd size a window, and periodX
 * places the window's point on X.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.TeeBase;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

import java.util.ArrayList;

/**
 * Base of the functions: computes the points of its series from the series' sources (the
 * series' data source), and again whenever they change.
 */
public class Function extends TeeBase {

	/** True for functions that make their own points without a source. */
	public boolean noSourceRequired;

	/**
	 * Null until setSeries is called; addPoint dereferences it, so points can only be added once a
	 * series is set.
	 */
	protected Series series;

	/**
	 * Zero by default: periodEnd then spans the whole series, while periodPoints still yields 1.
	 */
	private double period;
	private PeriodStyle periodStyle = PeriodStyle.NUMPOINTS;
	private PeriodAlign periodAlign = PeriodAlign.CENTER;

	/** Creates a function without a series. */
	public Function() {
	}

	/** Returns the series whose points this function computes. */
	public Series getSeries() {
		return series;
	}

	/** Sets the series whose points this function computes. */
	public void setSeries(Series value) {
		series = value;
		if (series != null)
			setChart(series.getChart());
	}

	/** Returns the period: a number of points, or an X range (0 means all the points). */
	public double getPeriod() {
		return period;
	}

	/** Sets the period and recomputes the points. */
	public void setPeriod(double value) {
		// An unchanged value returns at once, so no recompute is triggered.
		if (period != value) {
			period = value;
			recalculate();
		}
	}

	/** Returns whether the period counts points or spans an X range. */
	public PeriodStyle getPeriodStyle() {
		return periodStyle;
	}

	/** Sets whether the period counts points or spans an X range, and recomputes the points. */
	public void setPeriodStyle(PeriodStyle value) {
		if (periodStyle != value) {
			periodStyle = value;
			recalculate();
		}
	}

	/** Returns where each period's point is placed on the X axis. */
	public PeriodAlign getPeriodAlign() {
		return periodAlign;
	}

	/** Sets where each period's point is placed on the X axis, and recomputes the points. */
	public void setPeriodAlign(PeriodAlign value) {
		if (periodAlign != value) {
			periodAlign = value;
			recalculate();
		}
	}

	/** Returns the function's name as the gallery lists it. */
	public String getDescription() {
		// For MACD the key is FunctionMACD; if the bundle lacks it, the text comes back as
		// !FunctionMACD!.
		return Language.getString("Function" + getClass().getSimpleName());
	}

	/** Recomputes the series' points from its sources. */
	public void recalculate() {
		if (series != null)
			series.checkDataSource();
	}

	/**
	 * Recomputes the series' points from sources, a list of series (null when there is none).
	 * The series is already cleared.
	 */
	public void addPoints(ArrayList sources) {
	}

	/** Returns the first source, or null when there is none. */
	protected static Series firstSource(ArrayList sources) {
		return (sources == null || sources.isEmpty()) ? null : (Series) sources.get(0);
	}

	/** Adds a point at position pos with value, swapping the two on a horizontal series. */
	protected int addPoint(double pos, double value) {
		// With getYMandatory() true, addPoint(5, 42) adds X 5 and Y 42; otherwise 42 is passed
		// first and 5 second.
		return series.getYMandatory() ? series.add(pos, value) : series.add(value, pos);
	}

	/** Returns the number of points in the period, at least 1. */
	protected int periodPoints() {
		// Rounds to the nearest count: 2.5 gives 3 and 0.4 gives 0, which is raised to 1 so that a
		// window never holds zero points.
		return Math.max(1, (int) Math.round(period));
	}

	/**
	 * Returns the index after the last point of the period that starts at index first of s. A
	 * range period splits the X values into windows of that width from the first X.
	 */
	protected int periodEnd(Series s, int first) {
		int count = s.getCount();
		// A period of zero or less makes one window of all the points.
		if (period <= 0)
			return count;
		if (periodStyle == PeriodStyle.NUMPOINTS)
			return Math.min(count, first + periodPoints());
		double[] x = s.getNotMandatory().value;
		// Windows start at x[0] and step by period: with x[0] 10, period 5 and x[first] 17,
		// floor(7/5) is 1, so end is 20.
		double end = x[0] + (Math.floor((x[first] - x[0]) / period) + 1) * period;
		int result = first + 1;
		// The point at first always counts; the scan stops at the first X at or past end, which
		// relies on ascending X.
		while (result < count && x[result] < end)
			result++;
		return result;
	}

	/** Returns the X of the period from index first to last of s, as periodAlign places it. */
	protected double periodX(Series s, int first, int last) {
		ValueList x = s.getNotMandatory();
		if (periodAlign == PeriodAlign.FIRST)
			return x.value[first];
		if (periodAlign == PeriodAlign.LAST)
			return x.value[last];
		// CENTER, the default, takes the midpoint, so X values 2 and 8 give 5.
		return (x.value[first] + x.value[last]) * 0.5;
	}
}
