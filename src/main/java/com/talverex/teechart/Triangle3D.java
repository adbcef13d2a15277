package com.talverex.teechart;

/**
 * Three points in 3D space, drawn as one triangle.
 */
public class Triangle3D {

	/** The corners. */
	public Point3D p0 = new Point3D(), p1 = new Point3D(), p2 = new Point3D();
}
