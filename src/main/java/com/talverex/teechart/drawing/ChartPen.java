/*
 * Describes how lines are stroked and builds the matching BasicStroke lazily. Width, dash style,
 * join and end cap feed the cached stroke, so their setters drop it. Colour and transparency stay
 * outside the stroke, and the transparency is folded into the colour's alpha as in ChartBrush.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * The pen that draws lines and outlines: colour, width, dash style, join, end cap, transparency
 * and visibility.
 */
public class ChartPen extends TeeBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Colour given at creation; reset returns to it, and the copy constructor takes the source's
	 * creation colour.
	 */
	private Color defaultColor;
	private Color color;
	private int transparency;
	private DashStyle style = DashStyle.SOLID;
	private DashCap dashCap = DashCap.MITER;
	private LineCap endCap = LineCap.FLAT;
	/**
	 * Transient cache. getStroke rebuilds it only after setWidth, setStyle, setDashCap, setEndCap,
	 * assign or reset has cleared it, so a direct write to the public width field does not reach a
	 * stroke already built.
	 */
	private transient Stroke stroke;

	/** Whether the pen draws. */
	public boolean visible = true;

	/** Width in pixels. */
	public int width = 1;

	/** A pen of a colour that belongs to no chart. */
	public ChartPen(Color c) {
		this(null, c);
	}

	/** A pen of a colour that belongs to a chart. */
	public ChartPen(IBaseChart c, Color color) {
		super(c);
		defaultColor = color;
		this.color = color;
	}

	/** A copy of another pen, belonging to the same chart. */
	public ChartPen(ChartPen p) {
		// The source's chart and creation colour are taken first, so reset on the copy restores
		// the same colour as reset on the source.
		this(p.chart, p.defaultColor);
		assign(p);
	}

	/** Restores the colour given at creation and the default style. */
	public void reset() {
		color = defaultColor;
		transparency = 0;
		style = DashStyle.SOLID;
		dashCap = DashCap.MITER;
		endCap = LineCap.FLAT;
		visible = true;
		width = 1;
		stroke = null;
	}

	/** Copies every property of another pen. */
	public void assign(ChartPen p) {
		color = p.color;
		transparency = p.transparency;
		style = p.style;
		dashCap = p.dashCap;
		endCap = p.endCap;
		visible = p.visible;
		width = p.width;
		stroke = null;
	}

	/** The colour, with the pen's transparency applied. */
	public Color getColor() {
		return color;
	}

	/** Sets the colour; the pen's transparency is applied to it. */
	public void setColor(java.awt.Color value) {
		Color c = Color.from(value);
		// With a transparency set, the incoming alpha is replaced; at 50 the stored alpha is 128.
		if (transparency != 0)
			c = c.transparentColor(transparency);
		if (!Color.same(c, color)) {
			color = c;
			invalidate();
		}
	}

	/** Transparency percentage: 0 opaque, 100 invisible. */
	public int getTransparency() {
		return transparency;
	}

	/** Sets the transparency percentage and applies it to the colour. */
	public void setTransparency(int value) {
		if (transparency != value) {
			transparency = value;
			// transparentColor leaves EMPTY and TRANSPARENT as they are.
			color = color.transparentColor(value);
			invalidate();
		}
	}

	/** Whether the pen draws. */
	public boolean getVisible() {
		return visible;
	}

	/** Shows or hides the pen. */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** Width in pixels. */
	public int getWidth() {
		return width;
	}

	/** Sets the width in pixels. */
	public void setWidth(int value) {
		width = setIntegerProperty(width, value);
		// Cleared even when the width is unchanged.
		stroke = null;
	}

	/** The dash pattern. */
	public DashStyle getStyle() {
		return style;
	}

	/** Sets the dash pattern. */
	public void setStyle(DashStyle value) {
		if (style != value) {
			style = value;
			stroke = null;
			invalidate();
		}
	}

	/** How line segments are joined. */
	public DashCap getDashCap() {
		return dashCap;
	}

	/** Sets how line segments are joined. */
	public void setDashCap(DashCap value) {
		if (dashCap != value) {
			dashCap = value;
			stroke = null;
			invalidate();
		}
	}

	/** How line ends are drawn. */
	public LineCap getEndCap() {
		return endCap;
	}

	/** Sets how line ends are drawn. */
	public void setEndCap(LineCap value) {
		if (endCap != value) {
			endCap = value;
			stroke = null;
			invalidate();
		}
	}

	/** The Graphics2D stroke of this pen's width, dash style, join and end cap. */
	public Stroke getStroke() {
		if (stroke == null)
			stroke = new BasicStroke(width, endCap.cap, dashCap.join, 10f, style.getDashes(width), 0f);
		return stroke;
	}
}
