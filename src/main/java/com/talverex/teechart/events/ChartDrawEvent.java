/*
 * Carries an event id, PAINTING or PAINTED, through AWTEvent and adds the code of the drawn part,
 * which is fixed at construction and read back by getDrawPart.
 */
package com.talverex.teechart.events;

import java.awt.AWTEvent;

/**
 * Tells that a part of the chart is about to be drawn (PAINTING) or has been drawn (PAINTED).
 */
public class ChartDrawEvent extends AWTEvent {

	/** The id of the event sent before a part is drawn. */
	public static final int PAINTING = 2004;
	/** The id of the event sent after a part is drawn. */
	public static final int PAINTED = 2005;

	private final int drawPart;

	/** An event of the given id (PAINTING or PAINTED) about a drawn part (1 chart, 3 series). */
	public ChartDrawEvent(Object source, int id, int drawPart) {
		// AWTEvent stores the id, so getID tells PAINTING from PAINTED.
		super(source, id);
		this.drawPart = drawPart;
	}

	/** The part being drawn: 1 the whole chart, 3 a series. */
	public int getDrawPart() {
		return drawPart;
	}
}
