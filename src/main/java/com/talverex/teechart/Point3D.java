package com.talverex.teechart;

import java.io.Serializable;

/**
 * A point in the chart's 3D space: x and y in pixels, z the depth.
 */
public class Point3D implements Serializable {

	/** The coordinates. */
	public int x, y, z;
}
