package com.talverex.teechart.drawing;

import java.awt.geom.Point2D;

/**
 * Where two lines cross, as Graphics3D.crossingLines computes it.
 */
public class LineCross {

	/** The crossing point of the two lines. */
	public Point2D.Double cross = new Point2D.Double();

	/** True when the two segments themselves cross. */
	public boolean result;
}
