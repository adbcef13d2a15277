package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Is told before and after a series is drawn.
 */
public interface SeriesPaintListener extends EventListener {

	/** The series is about to be drawn. */
	void seriesPainting(ChartDrawEvent e);

	/** The series has been drawn. */
	void seriesPainted(ChartDrawEvent e);
}
