/*
 * Draws one wall of the chart's frame with its own brush and pen, chosen by the wall's kind and by
 * whether the chart is 3D. In 2D only the back wall is drawn. In 3D each wall is a flat plane, or
 * a solid cube of that thickness when size is above 0. The chart link from TeeBase supplies the 3D
 * aspect and depth, so paint needs it set.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * One of the walls around the chart rectangle: left, bottom, back or right.
 */
public class Wall extends TeeBase {

	/** The kinds of wall. */
	public static final int LEFT = 0, BOTTOM = 1, BACK = 2, RIGHT = 3;

	private final int kind;
	private ChartBrush brush;
	private ChartPen pen;
	private int size;
	private boolean visible = true;

	/**
	 * Creates a wall of a kind (LEFT, BOTTOM, BACK or RIGHT) with a colour.
	 */
	public Wall(IBaseChart c, int kind, Color color) {
		super(c);
		this.kind = kind;
		brush = new ChartBrush(c, color);
		pen = new ChartPen(c, Color.BLACK);
	}

	/**
	 * Points the wall and its brush and pen to a chart.
	 */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		brush.setChart(c);
		pen.setChart(c);
	}

	/**
	 * The brush that fills the wall.
	 */
	public ChartBrush getBrush() {
		return brush;
	}

	/**
	 * The pen of the wall's edges.
	 */
	public ChartPen getPen() {
		return pen;
	}

	/**
	 * The colour of the wall.
	 */
	public Color getColor() {
		return brush.getColor();
	}

	/**
	 * Sets the colour of the wall.
	 */
	public void setColor(Color value) {
		brush.setColor(value);
		invalidate();
	}

	/**
	 * The thickness of the wall in pixels; 0 draws a flat plane.
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Sets the thickness of the wall in pixels.
	 */
	public void setSize(int value) {
		// Negative sizes are stored as 0: setSize(-3) gives a flat wall.
		size = setIntegerProperty(size, Math.max(0, value));
	}

	/**
	 * Whether the wall is drawn.
	 */
	public boolean getVisible() {
		return visible;
	}

	/**
	 * Shows or hides the wall.
	 */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/**
	 * Draws the wall along rect, the chart rectangle. In 2D only the back wall is drawn, as
	 * rect itself; in 3D the walls span the chart's depth.
	 */
	public void paint(IGraphics3D g, Rectangle rect) {
		g.setBrush(brush);
		g.setPen(pen);

		if (!chart.getAspect().getView3D()) {
			if (kind == BACK)
				g.rectangle(rect.copy());
			return;
		}

		// The side and bottom walls run from z 0 to the chart's 3D width; the back wall stands at
		// that depth.
		int depth = chart.getAspect().width3D;
		int left = rect.x, top = rect.y, right = rect.getRight(), bottom = rect.getBottom();

		if (kind == BACK) {
			if (size > 0)
				g.cube(left, top, right, bottom, depth, depth + size, true);
			else
				g.rectangle(rect.copy(), depth);
		} else if (kind == LEFT) {
			if (size > 0)
				g.cube(left - size, top, left, bottom, 0, depth, true);
			else
				g.rectangleZ(left, top, bottom, 0, depth);
		} else if (kind == BOTTOM) {
			if (size > 0)
				g.cube(left, bottom, right, bottom + size, 0, depth, true);
			else
				g.rectangleY(left, bottom, right, 0, depth);
		} else if (size > 0) {
			g.cube(right, top, right + size, bottom, 0, depth, true);
		} else {
			g.rectangleZ(right, top, bottom, 0, depth);
		}
	}
}
