package com.talverex.teechart.styles;

import com.talverex.teechart.events.TeeEvent;

/**
 * Tells the chart's listeners that a series changed.
 */
public class SeriesEvent extends TeeEvent {
	/** What changed. */
	public SeriesEventStyle event;
	/** The series that changed. */
	public Series series;
}
