package com.talverex.teechart.tools;

/**
 * The corner of the chart where an annotation stands when it has no position of its own.
 */
public enum AnnotationPosition {
	/**
	 * Named by horizontal side, then vertical side.
	 */
	LEFTTOP, LEFTBOTTOM, RIGHTTOP, RIGHTBOTTOM
}
