package com.talverex.teechart;

import java.io.Serializable;

/**
 * A point in the chart's 3D space: x and y in pixels, z the depth.
 */
public class Point3D implements Serializable {

	/** The coordinates. */
	public int x, y, z;

	/** The point 0, 0, 0. */
	public Point3D() {
	}

	/** A point from its coordinates. */
	public Point3D(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
