package com.talverex.teechart;

/**
 * The size of a multi-line text: its number of lines and the width of its widest line.
 */
public class MultiLine {

	/** The number of lines. */
	public int count;
	/** The width in pixels of the widest line. */
	public int width;
}
