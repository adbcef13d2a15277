/*
 * Lays out and draws a title in two passes over the same rectangle. The pass with beforeDraw false
 * measures the lines, fixes shapeBounds and cuts the title's height plus a gap out of the space
 * left for the chart. The pass with beforeDraw true draws the frame and lines at those bounds. It
 * uses only what the first pass stored, so it must come after it.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;

import java.awt.Point;

/**
 * A text of one or more lines above (Header) or below (Footer) the chart, in a frame.
 */
public class Title extends TextShape {

	/** Space in pixels between the text and its frame. */
	private static final int PADDING = 2;

	/** Space in pixels between the title and the rest of the chart. */
	private static final int GAP = 4;

	/** The text the title starts with. */
	public String defaultText = "";

	/** Whether the title takes its room at the top (true) or the bottom of the chart. */
	protected boolean onTop = true;

	private StringAlignment alignment = StringAlignment.CENTER;

	/**
	 * Creates an empty, frameless title of a chart.
	 */
	public Title(IBaseChart c) {
		super(c);
		// Titles start transparent, so only the text shows until the frame is turned on.
		setTransparent(true);
	}

	/**
	 * How the lines are placed across the chart: NEAR (left), CENTER or FAR (right).
	 */
	public StringAlignment getAlignment() {
		return alignment;
	}

	/**
	 * Sets how the lines are placed across the chart.
	 */
	public void setAlignment(StringAlignment value) {
		alignment = value;
		invalidate();
	}

	private boolean shouldDraw() {
		return getVisible() && getText() != null && getText().length() > 0;
	}

	/**
	 * Lays the title out and draws it. With beforeDraw false, it places its frame at the top
	 * (or bottom) of rect and takes that room out of rect. With beforeDraw true, it draws
	 * itself where it was placed and leaves rect as it is. Returns rect.
	 */
	public Rectangle doDraw(IGraphics3D g, Rectangle rect, boolean beforeDraw) {
		if (!shouldDraw()) {
			if (!beforeDraw)
				shapeBounds = new Rectangle();
			return rect;
		}

		g.setFont(getFont());
		String[] lines = getLines();
		int lineHeight = g.getFontHeight();

		if (!beforeDraw) {
			int width = 0;
			for (int t = 0; t < lines.length; t++)
				width = Math.max(width, g.textWidth(lines[t]));

			int w = width + 2 * PADDING;
			int h = lineHeight * lines.length + 2 * PADDING;
			int x = alignment == StringAlignment.NEAR ? rect.x
					: alignment == StringAlignment.FAR ? rect.getRight() - w
							: rect.x + (rect.width - w) / 2;
			int y = onTop ? rect.y : rect.getBottom() - h;

			shapeBounds = new Rectangle(x, y, w, h);

			// With h 28 the rect loses 32 px of height, never going below 0. A header also moves
			// its top down 32 px; a footer keeps its top.
			rect.height = Math.max(0, rect.height - h - GAP);
			if (onTop)
				rect.y += h + GAP;

		} else {
			Rectangle bounds = shapeBounds;
			// paint replaces shapeBounds with the copy it is given, so the stored rectangle is put
			// back afterwards.
			paint(g, bounds.copy());
			shapeBounds = bounds;

			g.setFont(getFont());
			g.setTextAlign(alignment);
			// Anchor for the aligned text: with bounds at x 138 and width 124, CENTER gives 200,
			// NEAR 140 and FAR 260.
			int x = alignment == StringAlignment.NEAR ? bounds.x + PADDING
					: alignment == StringAlignment.FAR ? bounds.getRight() - PADDING
							: bounds.x + bounds.width / 2;

			for (int t = 0; t < lines.length; t++)
				g.textOut(x, bounds.y + PADDING + t * lineHeight, lines[t]);

			// Left alignment is restored for whatever draws text next.
			g.setTextAlign(StringAlignment.NEAR);
		}

		return rect;
	}

	/**
	 * Whether p falls inside the title as it was last drawn.
	 */
	public boolean clicked(Point p) {
		return shouldDraw() && shapeBounds != null && shapeBounds.contains(p);
	}
}
