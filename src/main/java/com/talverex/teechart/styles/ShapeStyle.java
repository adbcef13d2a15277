/*
 * Lists the figures that a Shape series can draw in each point's box.
 */
package com.talverex.teechart.styles;

/**
 * The figure a Shape series draws between the two corners of each point.
 */
public enum ShapeStyle {
	RECTANGLE, CIRCLE, TRIANGLE, INVERTTRIANGLE, DIAMOND, LINE, HORIZLINE, VERTLINE, CROSS,
	DIAGCROSS
}
