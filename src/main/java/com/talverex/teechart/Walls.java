/*
 * Owns the four walls and draws them for the chart. The back wall is drawn whenever it is visible;
 * the side walls only when both the chart and this object ask for 3D. calcWallSize gives the
 * thickness of the wall beside an axis, and paint also uses it to place the right wall's far
 * corner.
 */
package com.talverex.teechart;

import com.talverex.teechart.axis.Axes;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;

import java.awt.Point;

/**
 * The left, bottom, back and right walls around the chart rectangle.
 */
public class Walls extends TeeBase {

	private Wall left, bottom, back, right;
	private boolean visible = true;
	private boolean view3D = true;

	/**
	 * Creates the walls of a chart; the right wall starts hidden.
	 */
	public Walls(Chart c) {
		super(c);
		left = new Wall(c, Wall.LEFT, Color.SILVER);
		bottom = new Wall(c, Wall.BOTTOM, Color.SILVER);
		back = new Wall(c, Wall.BACK, Color.WHITE);
		right = new Wall(c, Wall.RIGHT, Color.SILVER);
		right.setVisible(false);
	}

	/**
	 * Points the walls to a chart.
	 */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		left.setChart(c);
		bottom.setChart(c);
		back.setChart(c);
		right.setChart(c);
	}

	/** The left wall. */
	public Wall getLeft() {
		return left;
	}

	/** The bottom wall. */
	public Wall getBottom() {
		return bottom;
	}

	/** The back wall. */
	public Wall getBack() {
		return back;
	}

	/** The right wall. */
	public Wall getRight() {
		return right;
	}

	/**
	 * Whether the walls are drawn at all.
	 */
	public boolean getVisible() {
		return visible;
	}

	/**
	 * Shows or hides all walls.
	 */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/**
	 * Whether the side walls are drawn in a 3D chart; without them only the back wall shows.
	 */
	public boolean getView3D() {
		return view3D;
	}

	/**
	 * Draws the side walls in 3D, or only the back wall.
	 */
	public void setView3D(boolean value) {
		view3D = setBooleanProperty(view3D, value);
	}

	/**
	 * Draws the visible walls around rect, the chart rectangle. A right wall that ends up in
	 * front of the series is left for the chart to draw after them.
	 */
	public void paint(IGraphics3D g, Rectangle rect) {
		if (back.getVisible())
			back.paint(g, rect);

		if (chart.getAspect().getView3D() && view3D) {
			if (left.getVisible())
				left.paint(g, rect);
			if (bottom.getVisible())
				bottom.paint(g, rect);
			if (right.getVisible()) {
				// The right wall is drawn here only when its front top corner projects to the
				// right of its far bottom corner. That far corner lies below the bottom wall and
				// behind the back wall; in every other view paint skips the wall.
				Point p0 = g.calc3DPoint(rect.getRight(), rect.y, 0);
				Point p1 = g.calc3DPoint(rect.getRight(),
						rect.getBottom() + calcWallSize(chart.getAxes().getBottom()),
						chart.getAspect().width3D + back.getSize());
				if (p0.x > p1.x)
					right.paint(g, rect);
			}
		}
	}

	/**
	 * The thickness of the wall along an axis (left, bottom or right) in a 3D chart, or 0.
	 */
	public int calcWallSize(Axis axis) {
		// Returns 0 whenever the walls are hidden, the side walls are off or the chart is 2D, so
		// callers can always add the result to a position.
		if (!visible || !view3D || !chart.getAspect().getView3D())
			return 0;

		Axes axes = chart.getAxes();
		// Top, depth and custom axes have no wall and get 0, as does a hidden wall.
		Wall w = axis == axes.getLeft() ? left
				: axis == axes.getBottom() ? bottom : axis == axes.getRight() ? right : null;

		return w != null && w.getVisible() ? w.getSize() : 0;
	}
}
