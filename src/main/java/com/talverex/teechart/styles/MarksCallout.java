/*
 * Holds the settings of the link between a mark and its point: arrow length, gap at the point, and
 * arrow head size. It inherits everything from SeriesPointer, and is hidden until made visible.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

/**
 * The link between a mark and its point: the arrow length, the gap left at the point, the size
 * of the arrow head, and a pointer drawn at the point when visible.
 */
public class MarksCallout extends SeriesPointer {

	/**
	 * The defaults are an 8-pixel arrow, no gap and no arrow head.
	 */
	private int length = 8;
	private int distance;
	private int arrowHeadSize;

	public MarksCallout(IBaseChart c, Series s) {
		super(c, s);
		// Hidden by default, so no pointer is drawn at the point until setVisible(true).
		setVisible(false);
	}

	/** Pixels from the point to the mark. */
	public int getLength() {
		return length;
	}

	/** Sets the pixels from the point to the mark. */
	public void setLength(int value) {
		length = setIntegerProperty(length, value);
	}

	/** Pixels left free between the point and the start of the arrow. */
	public int getDistance() {
		return distance;
	}

	/** Sets the pixels left free between the point and the start of the arrow. */
	public void setDistance(int value) {
		distance = setIntegerProperty(distance, value);
	}

	/** Size of the arrow head at the point end, 0 for none. */
	public int getArrowHeadSize() {
		return arrowHeadSize;
	}

	/** Sets the size of the arrow head at the point end, 0 for none. */
	public void setArrowHeadSize(int value) {
		arrowHeadSize = setIntegerProperty(arrowHeadSize, value);
	}
}
