/*
 * Holds a truncated pyramid's base, depth range and top half-sizes in public fields that the
 * caller fills before draw. Draw projects every corner with calc3DPos and fills each face as a
 * four-point polygon.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.Rectangle;

import java.awt.Point;

/**
 * A truncated pyramid standing on the bottom of r between startZ and endZ, its flat top at
 * r.y reaching truncX pixels each side of the centre across and truncZ pixels each side in
 * depth (0 and 0 make a pointed pyramid).
 */
public class InternalPyramidTrunc {

	/** Bounds of the pyramid across and up. */
	public Rectangle r;

	/** Depth of the front and the back of the base. */
	public int startZ, endZ;

	/** Half the width and half the depth of the top. */
	public int truncX, truncZ;

	/** Draws the back, the sides, the front and the top, so the nearer faces cover the rest. */
	public void draw(Graphics3D g) {
		// Integer halves round toward zero, so r.x 10 with right 21 gives midX 15.
		int midX = (r.x + r.getRight()) / 2, midZ = (startZ + endZ) / 2;
		int bottom = r.getBottom();
		int[] bx = { r.x, r.getRight() }, bz = { startZ, endZ };
		int[] tx = { midX - truncX, midX + truncX }, tz = { midZ - truncZ, midZ + truncZ };
		// back, left, right, front: each face joins two base corners to two top corners
		int[][] faces = { { 0, 1, 1, 1 }, { 0, 0, 0, 1 }, { 1, 0, 1, 1 }, { 0, 0, 1, 0 } };
		// Each quad runs base corner a, base corner c, the top corner over c, then the top corner
		// over a, so its edges never cross; with both half-sizes 0 the two top points coincide and
		// the face is a triangle.
		for (int[] f : faces)
			g.polygon(new Point[] { g.calc3DPos(bx[f[0]], bottom, bz[f[1]]),
					g.calc3DPos(bx[f[2]], bottom, bz[f[3]]), g.calc3DPos(tx[f[2]], r.y, tz[f[3]]),
					g.calc3DPos(tx[f[0]], r.y, tz[f[1]]) });
		// With zero half-sizes the top would be a single point, so it is drawn only when the
		// pyramid is truncated; the base is never drawn.
		if (truncX > 0 || truncZ > 0)
			g.polygon(new Point[] { g.calc3DPos(tx[0], r.y, tz[0]), g.calc3DPos(tx[1], r.y, tz[0]),
					g.calc3DPos(tx[1], r.y, tz[1]), g.calc3DPos(tx[0], r.y, tz[1]) });
	}
}
