/*
 * Names the three choices of line a cursor tool can show.
 */
package com.talverex.teechart.tools;

/**
 * The lines a cursor tool shows: a vertical one, a horizontal one or both.
 */
public enum CursorToolStyle {
	VERTICAL, HORIZONTAL, BOTH
}
