/*
 * Holds one arrow-head vertex together with the angle, depth and graphics needed to place it;
 * every public field must be set before calc is called.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.misc.MathUtils;

import java.awt.Point;

/**
 * A point of an arrow head given in the arrow's rotated frame; calc turns it back and projects
 * it at depth z.
 */
public class ArrowPoint {

	/** The point in the rotated frame. */
	public double x, y;
	/** The sine and cosine of the arrow's angle. */
	public double sinA, cosA;
	/** The depth. */
	public int z;
	/** The graphics that projects the point. */
	public Graphics3D g;

	/** Rotates x, y back by the arrow's angle and returns its screen position at depth z. */
	public Point calc() {
		// Rounds each rotated coordinate. For example, with sinA 1, cosA 0, x 10 and y 4, it
		// projects the point (4, -10) at depth z.
		return g.calc3DPoint(MathUtils.round(x * cosA + y * sinA),
				MathUtils.round(-x * sinA + y * cosA), z);
	}
}
