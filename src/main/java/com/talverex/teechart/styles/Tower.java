/*
 * Draws each grid point as a box or cylinder whose front face runs from the Y value to zero. Its
 * width and depth come from the spacing of the first two grid columns and rows. The axis ranges
 * widen by half a step and include zero, so every tower fits.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Tower series: a 3D bar (a cube, or a cylinder) from zero up to the Y value at each X and Z
 * value of the grid, 70 percent of the grid step wide and deep.
 */
public class Tower extends Custom3DGrid {

	private boolean cylinder;

	public Tower() {
		this(null);
	}

	public Tower(IBaseChart c) {
		super(c);
	}

	public String getDescription() {
		return Language.getString("GalleryTower");
	}

	public void createSubGallery(Gallery list) {
		super.createSubGallery(list);
		list.createSubChart(Language.getString("Cylinder"));
	}

	public void setSubGallery(int index) {
		// Sub-gallery 1 selects cylinders; every other index selects cubes.
		setCylinder(index == 1);
	}

	/** True when the towers are cylinders rather than cubes. */
	public boolean getCylinder() {
		return cylinder;
	}

	/** Sets whether the towers are cylinders rather than cubes. */
	public void setCylinder(boolean value) {
		cylinder = setBooleanProperty(cylinder, value);
	}

	public double getMinXValue() {
		// Half a step on each side keeps the outer towers inside the axis.
		return super.getMinXValue() - step(vxValues) / 2;
	}

	public double getMaxXValue() {
		return super.getMaxXValue() + step(vxValues) / 2;
	}

	public double getMinZValue() {
		return super.getMinZValue() - step(vzValues) / 2;
	}

	public double getMaxZValue() {
		return super.getMaxZValue() + step(vzValues) / 2;
	}

	public double getMinYValue() {
		return Math.min(0, super.getMinYValue());
	}

	private Rectangle bounds(int valueIndex) {
		// This is 35 percent of the spacing between the first two grid values: grid 0, 2 gives
		// 0.7, so a tower at 2 spans 1.3 to 2.7; a single column uses 1.
		double half = (gridX.length > 1 ? gridX[1] - gridX[0] : 1) * 0.35;
		double x = vxValues.value[valueIndex];
		// The top is the Y pixel and the bottom is the zero pixel; for a negative Y the top falls
		// below the bottom and the height is negative.
		return Rectangle.fromLTRB(calcXPosValue(x - half), calcYPos(valueIndex),
				calcXPosValue(x + half), calcYPosValue(0));
	}

	private int depth(int valueIndex, int sign) {
		double half = (gridZ.length > 1 ? gridZ[1] - gridZ[0] : 1) * 0.35;
		return chart.getAxes().getDepth().calcPosValue(vzValues.value[valueIndex] + sign * half);
	}

	/** The front face of a tower. */
	protected Point[] cellPolygon(int valueIndex) {
		Rectangle r = bounds(valueIndex);
		return chart.getGraphics3D().fourPointsFromRect(r, depth(valueIndex, -1));
	}

	/** Draws the tower of a point. */
	public void drawValue(int valueIndex) {
		if (isNull(valueIndex))
			return;
		IGraphics3D g = SeriesFill.canvas(this, getPen(), getValueColor(valueIndex));
		Rectangle r = bounds(valueIndex);
		// A negative height from bounds is flipped so the box passed on has positive size.
		if (r.height < 0) {
			r.y += r.height;
			r.height = -r.height;
		}
		if (cylinder)
			g.cylinder(true, r, depth(valueIndex, -1), depth(valueIndex, 1), true);
		else
			g.cube(r, depth(valueIndex, -1), depth(valueIndex, 1), true);
	}
}
