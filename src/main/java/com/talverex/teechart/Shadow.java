/*
 * Describes a drop shadow as an offset plus an owned brush. Colour and transparency are read and
 * written through that brush, and draw paints rect shifted by the offset when the shadow is
 * visible.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * A shadow cast by text or a shape: its offset (width to the right, height down), brush, colour,
 * transparency and visibility.
 */
public class Shadow extends TeeBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts false, so a new shadow stays hidden until setVisible(true).
	 */
	private boolean visible;
	private int width = 3;
	private int height = 3;
	private ChartBrush brush;

	/** A hidden dark-grey shadow, 3 pixels right and down. */
	public Shadow(IBaseChart c) {
		super(c);
		brush = new ChartBrush(c, Color.DARK_GRAY);
	}

	/** Sets the chart of the shadow and its brush. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		// Keeps the brush on the same chart as the shadow.
		brush.setChart(c);
	}

	/** Copies every property of another shadow. */
	public void assign(Shadow s) {
		visible = s.visible;
		width = s.width;
		height = s.height;
		// Keeps this shadow's own brush object and loads s.brush into it through assign, rather
		// than taking s's brush object.
		brush.assign(s.brush);
	}

	/** Whether the shadow is drawn. */
	public boolean getVisible() {
		return visible;
	}

	/** Shows or hides the shadow. */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** Horizontal offset in pixels (negative: to the left). */
	public int getWidth() {
		return width;
	}

	/** Sets the horizontal offset in pixels. */
	public void setWidth(int value) {
		width = setIntegerProperty(width, value);
	}

	/** Vertical offset in pixels (negative: upwards). */
	public int getHeight() {
		return height;
	}

	/** Sets the vertical offset in pixels. */
	public void setHeight(int value) {
		height = setIntegerProperty(height, value);
	}

	/** The brush that paints the shadow. */
	public ChartBrush getBrush() {
		return brush;
	}

	/** The shadow's colour. */
	public Color getColor() {
		return brush.getColor();
	}

	/** Sets the shadow's colour. */
	public void setColor(java.awt.Color value) {
		brush.setColor(value);
	}

	/** Transparency percentage: 0 opaque, 100 invisible. */
	public int getTransparency() {
		return brush.getTransparency();
	}

	/** Sets the transparency percentage. */
	public void setTransparency(int value) {
		brush.setTransparency(value);
	}

	/** Fills rect moved by the offset with the shadow's brush, when visible. */
	public void draw(IGraphics3D g, Rectangle rect) {
		// Skipped when hidden or when both offsets are 0, since the fill would cover exactly rect.
		// With offset 3, 3, a rect at (10, 10, 50, 20) shades (13, 13, 50, 20).
		if (visible && (width != 0 || height != 0))
			g.rectangle(brush, new Rectangle(rect.x + width, rect.y + height, rect.width, rect.height));
	}
}
