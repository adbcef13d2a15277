/*
 * Pairs the cursor to show with whether the mouse is over the series, so that one mouse test can
 * return both at once.
 */
package com.talverex.teechart.styles;

import java.awt.Cursor;

/**
 * Result of a series' mouse check: the cursor to show and whether the mouse is over it.
 */
public class MouseClicked {
	/** Cursor to show. */
	public Cursor cursor;
	/** True when the mouse is over the series. */
	public boolean clicked;

	public MouseClicked(Cursor cursor, boolean clicked) {
		this.cursor = cursor;
		this.clicked = clicked;
	}
}
