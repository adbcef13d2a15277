/*
 * Holds a chart's series in drawing order and keeps a back-reference to the chart. setChart passes
 * a new chart to every series. moveTo changes a series' place in the order, and activeUseAxis
 * tells whether any active series draws without axes.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

import java.util.ArrayList;

/**
 * The series of a chart, in drawing order. Adding and removing only change the list: the series'
 * own setChart does the rest.
 */
public class SeriesCollection extends ArrayList<Series> {

	/** The chart that owns the series. */
	public transient IBaseChart chart;

	public SeriesCollection(IBaseChart chart) {
		this.chart = chart;
	}

	/**
	 * Sets the owning chart and hands it to every series (after reading from a stream the series
	 * know no chart).
	 */
	public void setChart(IBaseChart value) {
		chart = value;
		// Iterates over a copy, so a series' setChart can change this list without breaking the
		// loop.
		for (Series s : new ArrayList<Series>(this))
			s.setChart(value);
	}

	/** The series at index. */
	public Series getSeries(int index) {
		return get(index);
	}

	/** Replaces the series at index. */
	public void setSeries(int index, Series value) {
		set(index, value);
	}

	/** Moves a series to a new position. */
	public void moveTo(Series s, int newPosition) {
		// A series that is not in the list is not added. newPosition counts positions after the
		// removal.
		if (remove(s))
			add(newPosition, s);
	}

	/**
	 * False when an active series draws without axes (such as a pie), which hides the axes and
	 * walls; true otherwise, also with no series.
	 */
	public boolean activeUseAxis() {
		for (Series s : this)
			if (s.getActive() && !s.getUseAxis())
				return false;
		return true;
	}
}
