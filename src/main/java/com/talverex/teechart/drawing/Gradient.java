/*
 * Holds the settings of a two- or three-colour fill: its colours, whether the middle one is used,
 * its direction, a radial centre offset and a transparency percentage. Colour setters compare with
 * Color.same and invalidate only on a real change. Boolean and integer setters go through the base
 * class helpers. ChartBrush writes its visibility and transparency, and correctColor applies the
 * transparency to a colour when it is drawn.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;

/**
 * A fill that runs from a start colour, optionally through a middle colour, to an end colour.
 */
public class Gradient extends TeeBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Off by default, and ChartBrush.reset turns it off again.
	 */
	private boolean visible;
	private Color startColor = Color.WHITE;
	private Color middleColor = Color.GRAY;
	private Color endColor = Color.YELLOW;
	private boolean useMiddle;
	private GradientDirection direction = GradientDirection.VERTICAL;
	private int radialX, radialY;
	/**
	 * Kept apart from the colours and applied only through correctColor, so the stored colours
	 * stay as they were set.
	 */
	private int transparency;

	/** An invisible white to yellow vertical gradient. */
	public Gradient(IBaseChart c) {
		super(c);
	}

	/** Copies every property of another gradient. */
	public void assign(Gradient g) {
		// Copies without calling invalidate, unlike the setters.
		visible = g.visible;
		startColor = g.startColor;
		middleColor = g.middleColor;
		endColor = g.endColor;
		useMiddle = g.useMiddle;
		direction = g.direction;
		radialX = g.radialX;
		radialY = g.radialY;
		transparency = g.transparency;
	}

	/** Whether the gradient fills instead of the brush colour. */
	public boolean getVisible() {
		return visible;
	}

	/** Turns the gradient on or off. */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** The colour where the gradient starts. */
	public Color getStartColor() {
		return startColor;
	}

	/** Sets the colour where the gradient starts. */
	public void setStartColor(java.awt.Color value) {
		if (!Color.same(Color.from(value), startColor)) {
			startColor = Color.from(value);
			invalidate();
		}
	}

	/** The colour half way, used when getUseMiddle is true. */
	public Color getMiddleColor() {
		return middleColor;
	}

	/** Sets the colour half way. */
	public void setMiddleColor(java.awt.Color value) {
		if (!Color.same(Color.from(value), middleColor)) {
			middleColor = Color.from(value);
			invalidate();
		}
	}

	/** The colour where the gradient ends. */
	public Color getEndColor() {
		return endColor;
	}

	/** Sets the colour where the gradient ends. */
	public void setEndColor(java.awt.Color value) {
		if (!Color.same(Color.from(value), endColor)) {
			endColor = Color.from(value);
			invalidate();
		}
	}

	/** Whether the gradient passes through the middle colour. */
	public boolean getUseMiddle() {
		return useMiddle;
	}

	/** Sets whether the gradient passes through the middle colour. */
	public void setUseMiddle(boolean value) {
		useMiddle = setBooleanProperty(useMiddle, value);
	}

	/** The way the gradient runs. */
	public GradientDirection getDirection() {
		return direction;
	}

	/** Sets the way the gradient runs. */
	public void setDirection(GradientDirection value) {
		if (direction != value) {
			direction = value;
			invalidate();
		}
	}

	/** Horizontal offset of a radial gradient's centre from the middle, in pixels. */
	public int getRadialX() {
		return radialX;
	}

	/** Sets the horizontal offset of a radial gradient's centre. */
	public void setRadialX(int value) {
		radialX = setIntegerProperty(radialX, value);
	}

	/** Vertical offset of a radial gradient's centre from the middle, in pixels. */
	public int getRadialY() {
		return radialY;
	}

	/** Sets the vertical offset of a radial gradient's centre. */
	public void setRadialY(int value) {
		radialY = setIntegerProperty(radialY, value);
	}

	/** Transparency percentage of the whole gradient: 0 opaque, 100 invisible. */
	public int getTransparency() {
		return transparency;
	}

	/** Sets the transparency percentage of the whole gradient. */
	public void setTransparency(int value) {
		transparency = setIntegerProperty(transparency, value);
	}

	/** A gradient colour as drawn: its own alpha scaled by the gradient's transparency. */
	public Color correctColor(Color c) {
		// Returns the same object when there is nothing to apply.
		if (transparency == 0)
			return c;
		// Scales the colour's own alpha rather than replacing it, unlike Color.transparentColor:
		// alpha 255 at transparency 40 gives 255 * 60 / 100 = 153, with integer division rounding
		// down. The result carries no marker.
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha() * (100 - transparency) / 100);
	}
}
