/*
 * Keeps an outer and an inner bevel style with one shared width, and draws them by passing each
 * raised or lowered style to the graphics' paintBevel, outer first.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * The raised or lowered edges drawn inside a frame: an outer and an inner bevel of a width.
 */
public class Bevel extends TeeBase {

	private static final long serialVersionUID = 1L;

	private BevelStyle inner = BevelStyle.NONE;
	private BevelStyle outer = BevelStyle.NONE;
	private int width = 1;

	/** A bevel with no edges, 1 pixel wide. */
	public Bevel(IBaseChart c) {
		super(c);
	}

	/** The bevel drawn inside the outer one. */
	public BevelStyle getInner() {
		return inner;
	}

	/** Sets the bevel drawn inside the outer one. */
	public void setInner(BevelStyle value) {
		// Compares first, so invalidate runs only when the style really changes; setOuter does the
		// same.
		if (inner != value) {
			inner = value;
			invalidate();
		}
	}

	/** The bevel along the frame. */
	public BevelStyle getOuter() {
		return outer;
	}

	/** Sets the bevel along the frame. */
	public void setOuter(BevelStyle value) {
		if (outer != value) {
			outer = value;
			invalidate();
		}
	}

	/** Width of each bevel in pixels. */
	public int getWidth() {
		return width;
	}

	/** Sets the width of each bevel in pixels. */
	public void setWidth(int value) {
		// One width serves both bevels, and no range is enforced.
		width = setIntegerProperty(width, value);
	}

	/** Draws the outer, then the inner bevel inside rect, shrinking rect by each one drawn. */
	public void draw(IGraphics3D g, Rectangle rect) {
		// NONE is skipped, so an all-NONE bevel paints nothing. Both painted bevels get the same
		// rect, width and fixed white and gray colours.
		for (BevelStyle s : new BevelStyle[] { outer, inner })
			if (s == BevelStyle.RAISED || s == BevelStyle.LOWERED)
				g.paintBevel(s, rect, width, Color.WHITE, Color.GRAY);
	}
}
