/*
 * Holds shared cursor constants; the private constructor keeps the class from being instantiated.
 */
package com.talverex.teechart;

import java.awt.Cursor;

/**
 * The mouse cursors the chart uses.
 */
public final class Cursors {

	/** The default arrow cursor. */
	public static final Cursor DEFAULT = Cursor.getDefaultCursor();

	private Cursors() {
	}
}
