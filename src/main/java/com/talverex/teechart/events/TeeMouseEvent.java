/*
 * Wraps a MouseEvent in a TeeEvent so chart listeners can receive it; the constructor leaves
 * sender unset.
 */
package com.talverex.teechart.events;

import java.awt.event.MouseEvent;

/**
 * A mouse event on the chart, passed on to the chart's listeners.
 */
public class TeeMouseEvent extends TeeEvent {

	/** The mouse event. */
	public MouseEvent event;

	/** Wraps a mouse event. */
	public TeeMouseEvent(MouseEvent event) {
		this.event = event;
	}
}
