/*
 * Base for sources that fill a series themselves: setSeries binds the series and takes on its
 * chart, and subclasses reload the series in refreshData.
 */
package com.talverex.teechart.data;

import com.talverex.teechart.TeeBase;
import com.talverex.teechart.styles.Series;

/**
 * A data source of a series that fills it itself (Series.setDataSource). Subclasses load their
 * data in refreshData.
 */
public abstract class SeriesSource extends TeeBase {

	/** The series this source fills, or null. */
	protected Series series;

	/** The series this source fills. */
	public Series getSeries() {
		return series;
	}

	/** Sets the series this source fills (Series.setDataSource calls it). */
	public void setSeries(Series value) {
		series = value;
		// A null series also leaves the source with no chart.
		setChart(value == null ? null : value.getChart());
	}

	/** Clears the series and adds the source's data to it. */
	public abstract void refreshData();
}
