package com.talverex.teechart.tools;

/**
 * The values that dragging a point changes: its X value, its Y value or both.
 */
public enum DragPointStyle {
	X, Y, BOTH
}
