package com.talverex.teechart.events;

/**
 * An event the chart sends to its listeners.
 */
public class TeeEvent {

	/** The chart that sent the event. */
	public Object sender;
}
