/*
 * Whisker sides; the first three run along X, the last three along Y.
 */
package com.talverex.teechart.styles;

/**
 * Which whiskers an error series draws around each point.
 */
public enum ErrorStyle {
	LEFT, RIGHT, LEFTRIGHT, TOP, BOTTOM, TOPBOTTOM
}
