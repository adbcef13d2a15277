/*
 * Draws the marker that a series places on each point, using its own style, half sizes, pen and
 * brush, with the fill colour passed in for each point. Both public draw methods feed one private
 * routine. That routine draws a plain 2D shape, a projected shape at one depth, or a solid
 * spanning the series' depth from startZ to endZ. Legend symbols reuse it in flat mode, with sizes
 * clamped to the legend box.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;

import java.awt.Point;

/**
 * The marker a series draws at each point: a style (rectangle, circle, triangle …), a size, a pen
 * and a brush. In 3D it uses the series' depth (startZ to endZ).
 */
public class SeriesPointer extends TeeBase {

	/** The series the pointer belongs to. */
	protected Series series;

	private ChartPen pen;
	private ChartBrush brush;
	private PointerStyle style = PointerStyle.RECTANGLE;
	/**
	 * These are half sizes: with the default 4, a pointer centred at px spans px - 4 to px + 4.
	 */
	private int horizSize = 4, vertSize = 4;
	private boolean visible = true, inflateMargins = true, draw3D = true;

	public SeriesPointer(IBaseChart c, Series s) {
		super(c);
		series = s;
		pen = new ChartPen(c, Color.BLACK);
		brush = new ChartBrush(c);
	}

	/**
	 * The pen and brush keep their own chart reference, so a new chart is passed on to both as
	 * well as to the base.
	 */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
		brush.setChart(c);
	}

	/** True when the pointer is drawn. */
	public boolean getVisible() {
		return visible;
	}

	/** Shows or hides the pointer. */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** The shape drawn. */
	public PointerStyle getStyle() {
		return style;
	}

	/** Sets the shape drawn. */
	public void setStyle(PointerStyle value) {
		if (style != value) {
			style = value;
			invalidate();
		}
	}

	/** Half the width, in pixels. */
	public int getHorizSize() {
		return horizSize;
	}

	/** Sets half the width, in pixels. */
	public void setHorizSize(int value) {
		horizSize = setIntegerProperty(horizSize, value);
	}

	/** Half the height, in pixels. */
	public int getVertSize() {
		return vertSize;
	}

	/** Sets half the height, in pixels. */
	public void setVertSize(int value) {
		vertSize = setIntegerProperty(vertSize, value);
	}

	/** The outline pen. */
	public ChartPen getPen() {
		return pen;
	}

	/** The fill; its colour is replaced by each point's colour when drawn. */
	public ChartBrush getBrush() {
		return brush;
	}

	/** True when the axes leave room for the pointer at their ends. */
	public boolean getInflateMargins() {
		return inflateMargins;
	}

	/** Sets whether the axes leave room for the pointer at their ends. */
	public void setInflateMargins(boolean value) {
		inflateMargins = setBooleanProperty(inflateMargins, value);
	}

	/** True when the pointer is drawn as a solid (cube, pyramid, sphere) in 3D. */
	public boolean getDraw3D() {
		return draw3D;
	}

	/** Sets whether the pointer is drawn as a solid in 3D. */
	public void setDraw3D(boolean value) {
		draw3D = setBooleanProperty(draw3D, value);
	}

	/**
	 * Draws the pointer centred at px, py with the series' chart graphics, at the series' depth.
	 */
	public void draw(int px, int py, Color color) {
		// The graphics and the 3D flag are read from the series' chart at call time, together with
		// the pointer's own half sizes and style.
		IBaseChart c = series.getChart();
		draw(c.getGraphics3D(), c.getAspect().getView3D(), px, py, horizSize, vertSize, color,
				style);
	}

	/**
	 * Draws a pointer of the given style and half sizes centred at px, py, filled with color.
	 * In 3D it stands at the series' middle depth, or spans its depth when drawn as a solid.
	 */
	public void draw(IGraphics3D g, boolean is3D, int px, int py, int horizSize, int vertSize,
			Color color, PointerStyle style) {
		// A solid is drawn only when the view is 3D and draw3D is set; flat stays false so the
		// shape is projected at the series' depths.
		draw(g, false, is3D && draw3D, px, py, horizSize, vertSize, color, style,
				series.getStartZ(), series.getMiddleZ(), series.getEndZ());
	}

	/** flat: plain 2D, no projection (legend). solid: cube, pyramid or sphere over z0..z1. */
	private void draw(IGraphics3D g, boolean flat, boolean solid, int px, int py, int h, int v,
			Color color, PointerStyle style, int z0, int z, int z1) {
		g.setPen(pen);
		g.setBrush(brush);
		g.getBrush().setColor(color);
		// For px 10, py 20, h 4 and v 3 the corners are l 6, t 17, r 14, b 23.
		int l = px - h, t = py - v, r = px + h, b = py + v;
		if (style == PointerStyle.RECTANGLE) {
			// As a solid the rectangle becomes a cube over z0..z1; otherwise the right and bottom
			// passed are one past r and b, so the example box runs from 6 to 15.
			if (solid)
				g.cube(l, t, r, b, z0, z1, true);
			else if (flat)
				g.rectangle(l, t, r + 1, b + 1);
			else
				g.rectangle(l, t, r + 1, b + 1, z);
		} else if (style == PointerStyle.CIRCLE) {
			// Circles have no solid form, so draw3D does not change them.
			if (flat)
				g.ellipse(l, t, r, b);
			else
				g.ellipse(l, t, r, b, z);
		} else if (style == PointerStyle.TRIANGLE) {
			// Only this upward triangle turns into a pyramid; the other triangles and the diamond
			// stay flat polygons at the middle depth even when solid is true.
			if (solid)
				g.pyramid(true, l, t, r, b, z0, z1, true);
			else
				polygon(g, flat, z, new Point(l, b), new Point(px, t), new Point(r, b));
		} else if (style == PointerStyle.DOWNTRIANGLE) {
			polygon(g, flat, z, new Point(l, t), new Point(r, t), new Point(px, b));
		} else if (style == PointerStyle.LEFTTRIANGLE) {
			polygon(g, flat, z, new Point(r, t), new Point(r, b), new Point(l, py));
		} else if (style == PointerStyle.RIGHTTRIANGLE) {
			polygon(g, flat, z, new Point(l, t), new Point(l, b), new Point(r, py));
		} else if (style == PointerStyle.DIAMOND) {
			polygon(g, flat, z, new Point(px, t), new Point(r, py), new Point(px, b),
					new Point(l, py));
		} else if (style == PointerStyle.CROSS || style == PointerStyle.DIAGCROSS
				|| style == PointerStyle.STAR) {
			// The cross styles are lines only, so the point's colour goes to the pen instead of
			// the fill.
			g.getPen().setColor(color);
			// CROSS draws only the upright lines, DIAGCROSS only the diagonals, and STAR draws
			// both.
			if (style != PointerStyle.DIAGCROSS) {
				line(g, flat, z, l, py, r + 1, py);
				line(g, flat, z, px, t, px, b + 1);
			}
			if (style != PointerStyle.CROSS) {
				line(g, flat, z, l, t, r + 1, b + 1);
				// Like the first diagonal, this one is carried one step past the box at its right
				// end, here upward to t - 1.
				line(g, flat, z, l, b, r + 1, t - 1);
			}
		} else if (style == PointerStyle.SMALLDOT) {
			// These three styles always take the z form, even in flat mode, where z is 0.
			g.pixel(px, py, z, color);
		} else if (style == PointerStyle.SPHERE) {
			g.sphere(l, t, r, b, z, true);
		} else if (style == PointerStyle.POLISHEDSPHERE) {
			g.ellipse(l, t, r, b, z, true);
		}
	}

	/**
	 * In flat mode the unprojected polygon is drawn, otherwise the polygon at depth z; line makes
	 * the same choice for single lines.
	 */
	private static void polygon(IGraphics3D g, boolean flat, int z, Point... p) {
		if (flat)
			g.polygon(p);
		else
			g.polygon(z, p);
	}

	private static void line(IGraphics3D g, boolean flat, int z, int x0, int y0, int x1, int y1) {
		if (flat)
			g.line(x0, y0, x1, y1);
		else
			g.line(x0, y0, x1, y1, z);
	}

	/**
	 * Draws the pointer as a legend symbol centred in rect (in 2D), without its outline when
	 * drawPen is false.
	 */
	public void drawLegendShape(IGraphics3D g, Color color, Rectangle rect, boolean drawPen) {
		// The pen's visibility is saved so the pointer's own setting is back after a legend symbol
		// drawn without an outline.
		boolean old = pen.getVisible();
		if (!drawPen)
			pen.setVisible(false);
		// The half size is fitted to the box: a 20 by 12 box gives 12 / 2 - 1 = 5, so half size 4
		// stays 4 and 8 is cut to 5; the floor is 1.
		int size = Math.max(1, Math.min(rect.width, rect.height) / 2 - 1);
		draw(g, true, false, rect.x + rect.width / 2, rect.y + rect.height / 2,
				Math.min(horizSize, size), Math.min(vertSize, size), color, style, 0, 0, 0);
		pen.setVisible(old);
	}
}
