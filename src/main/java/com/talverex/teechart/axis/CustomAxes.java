/*
 * An ArrayList of axes; getAxis is plain get, so an index out of range throws
 * IndexOutOfBoundsException.
 */
package com.talverex.teechart.axis;

import java.util.ArrayList;

/**
 * The custom axes that a chart holds beside its standard ones.
 */
public class CustomAxes extends ArrayList<Axis> {

	private static final long serialVersionUID = 1L;

	/** The custom axis at an index. */
	public Axis getAxis(int index) {
		return get(index);
	}
}
