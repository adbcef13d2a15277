package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Receives the events a chart sends.
 */
public interface ITeeEventListener extends EventListener {

	/** Called with each event the chart sends. */
	void invokeEvent(TeeEvent e);
}
