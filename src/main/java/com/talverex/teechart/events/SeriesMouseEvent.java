/*
 * Describes a mouse event on a series, with the series as the AWTEvent source and the kind of
 * event as its id. One constructor takes a bare point and leaves the mouse event null. The other
 * copies the point out of a MouseEvent and keeps that event as well, so the null tells the two
 * cases apart.
 */
package com.talverex.teechart.events;

import com.talverex.teechart.styles.Series;

import java.awt.AWTEvent;
import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * A click on a series point (id 2000), or the mouse entering (2001) or leaving (2002) a series.
 */
public class SeriesMouseEvent extends AWTEvent {

	private final int valueIndex;
	private final Point point;
	private final MouseEvent mouseEvent;

	/** An event at a point in chart pixels. */
	public SeriesMouseEvent(Series source, int id, int valueIndex, Point point) {
		super(source, id);
		this.valueIndex = valueIndex;
		this.point = point;
		this.mouseEvent = null;
	}

	/** An event from a mouse event. */
	public SeriesMouseEvent(Series source, int id, int valueIndex, MouseEvent e) {
		super(source, id);
		this.valueIndex = valueIndex;
		this.point = e.getPoint();
		this.mouseEvent = e;
	}

	/** The series. */
	public Series getSeries() {
		// Both constructors require a Series as the source, so this cast holds.
		return (Series) getSource();
	}

	/** The index of the clicked point, or -1. */
	public int getValueIndex() {
		return valueIndex;
	}

	/** Where the mouse was, in chart pixels. */
	public Point getPoint() {
		return point;
	}

	/** The mouse event, or null when the event came from a point. */
	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}
}
