/*
 * A chart pen that also carries a tick length. Axis.draw draws each tick that many pixels outward,
 * and Axis.calcRect reserves the same length beside the axis line when the ticks are visible.
 */
package com.talverex.teechart.axis;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;

/**
 * The pen of an axis' ticks, with their length in pixels.
 */
public class TicksPen extends ChartPen {

	private static final long serialVersionUID = 1L;

	private int length;

	/** A tick pen of a colour and length. */
	public TicksPen(IBaseChart c, Color color, int length) {
		super(c, color);
		this.length = length;
	}

	/** The length of the ticks in pixels. */
	public int getLength() {
		return length;
	}

	/** Sets the length of the ticks in pixels. */
	public void setLength(int value) {
		length = setIntegerProperty(length, value);
	}
}
