/*
 * Lists the shapes a series pointer can draw at each point, including NOTHING.
 */
package com.talverex.teechart.styles;

/**
 * Shape a SeriesPointer draws at each point.
 */
public enum PointerStyle {
	RECTANGLE, CIRCLE, TRIANGLE, DOWNTRIANGLE, CROSS, DIAGCROSS, STAR, DIAMOND, SMALLDOT,
	NOTHING, LEFTTRIANGLE, RIGHTTRIANGLE, SPHERE, POLISHEDSPHERE
}
