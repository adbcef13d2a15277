package com.talverex.teechart.styles;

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
}
