/*
 * A text shape with a turning angle. Axis.draw reads the angle both to turn the text and to swap
 * the width and height of the frame box; the constructor makes the title transparent, so no frame
 * is painted until that is switched off.
 */
package com.talverex.teechart.axis;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TextShape;

/**
 * The title of an axis: a text drawn beside its labels, turned by an angle (90 on the left,
 * 270 on the right), without a frame unless it is made not transparent.
 */
public class AxisTitle extends TextShape {

	private static final long serialVersionUID = 1L;

	private int angle;

	/** An empty, transparent title. */
	public AxisTitle(IBaseChart c) {
		super(c);
		setTransparent(true);
	}

	/** The angle of the text in degrees, counter-clockwise. */
	public int getAngle() {
		return angle;
	}

	/** Sets the angle of the text in degrees, counter-clockwise. */
	public void setAngle(int value) {
		angle = setIntegerProperty(angle, value);
	}
}
