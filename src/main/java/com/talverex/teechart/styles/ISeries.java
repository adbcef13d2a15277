package com.talverex.teechart.styles;

import com.talverex.teechart.events.SeriesMouseListener;
import com.talverex.teechart.events.SeriesPaintListener;

/**
 * What the chart and other series ask of a series.
 */
public interface ISeries {

	/** True when the series takes its values from the given source. */
	boolean hasDataSource(Object source);

	/** Refills the values from the data source or the function. */
	void checkDataSource();

	/** True when the series is shown. */
	boolean getActive();

	/** Drawing order in 3D. */
	int getZOrder();

	/** Number of points. */
	int getCount();

	/** Draws the point at valueIndex. */
	void drawValue(int valueIndex);

	/** True when the series has its own Z values. */
	boolean getHasZValues();

	/** Adds a listener told before and after the series is drawn. */
	void addSeriesPaintListener(SeriesPaintListener listener);

	/** Removes a paint listener. */
	void removeSeriesPaintListener(SeriesPaintListener listener);

	/** Adds a listener told of clicks and of the mouse entering and leaving the series. */
	void addSeriesMouseListener(SeriesMouseListener listener);

	/** Removes a mouse listener. */
	void removeSeriesMouseListener(SeriesMouseListener listener);
}
