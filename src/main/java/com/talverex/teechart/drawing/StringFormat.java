package com.talverex.teechart.drawing;

import java.io.Serializable;

/**
 * How a backend lays out the text it draws.
 */
public class StringFormat implements Serializable {

	/** Alignment of text around its x position. */
	public StringAlignment alignment = StringAlignment.NEAR;
}
