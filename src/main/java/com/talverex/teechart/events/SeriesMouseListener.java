package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Receives the mouse events of a series.
 */
public interface SeriesMouseListener extends EventListener {

	/** A point of the series was clicked. */
	void seriesClicked(SeriesMouseEvent e);

	/** The mouse moved onto the series. */
	void seriesEntered(SeriesMouseEvent e);

	/** The mouse moved off the series. */
	void seriesExited(SeriesMouseEvent e);
}
