/*
 * Paints a box of text once the chart has finished painting. Its size comes from the widest line
 * and the number of lines plus margins; its place is either the left and top fields or a corner of
 * the chart bounds chosen by position. setLeft and setTop switch to the custom place and
 * setPosition switches back. Subclasses can override drawText to give new text at each paint.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TextShape;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.events.ChartDrawEvent;

/**
 * A framed text drawn over the chart, in one of its corners or at a position of its own.
 */
public class Annotation extends Tool {

	private static final long serialVersionUID = 1L;

	/** Pixels between the frame and the text, and between the chart's edge and the frame. */
	private static final int MARGIN = 4;

	/**
	 * Starts with no chart; setChart hands the real one on.
	 */
	private TextShape shape = new TextShape(null);
	private AnnotationPosition position = AnnotationPosition.LEFTTOP;
	private boolean customPosition;
	/**
	 * Used only while customPosition is true.
	 */
	private int left, top;

	/** Passes the chart on to the shape. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		shape.setChart(c);
	}

	/** The frame, background and font of the annotation, and its text. */
	public TextShape getShape() {
		return shape;
	}

	/** The text; lines are split at '\n'. */
	public String getText() {
		return shape.getText();
	}

	/** Sets the text. */
	public void setText(String value) {
		shape.setText(value);
	}

	/** The corner where the annotation stands when it has no custom position. */
	public AnnotationPosition getPosition() {
		return position;
	}

	/** Puts the annotation in a corner of the chart. */
	public void setPosition(AnnotationPosition value) {
		// Clears the custom place so the corner applies even after left or top were set.
		customPosition = false;
		position = value;
		invalidate();
	}

	/** True when the annotation stands at its own left and top. */
	public boolean getCustomPosition() {
		return customPosition;
	}

	/** Places the annotation at its own left and top, or back in its corner. */
	public void setCustomPosition(boolean value) {
		customPosition = setBooleanProperty(customPosition, value);
	}

	/** Sets the left of the annotation, which then keeps its own position. */
	public void setLeft(int value) {
		left = value;
		setCustomPosition(true);
		invalidate();
	}

	/** Sets the top of the annotation, which then keeps its own position. */
	public void setTop(int value) {
		top = value;
		setCustomPosition(true);
		invalidate();
	}

	/** The text drawn; subclasses may make it at each paint. */
	protected String drawText() {
		return getText();
	}

	/** Draws the annotation after everything else. */
	public void chartEvent(ChartDrawEvent e) {
		String text = drawText();
		// Other events and empty text draw nothing.
		if (e.getID() != ChartDrawEvent.PAINTED || !shape.getVisible() || text == null
				|| text.length() == 0)
			return;
		IGraphics3D g = chart.getGraphics3D();
		g.setFont(shape.getFont());
		// The -1 limit keeps trailing empty lines, so "a\n" gives two lines and the box has room
		// for both.
		String[] lines = text.split("\n", -1);
		int w = 0, h = g.getFontHeight();
		for (int t = 0; t < lines.length; t++)
			w = Math.max(w, g.textWidth(lines[t]));
		w += 2 * MARGIN;
		int height = lines.length * h + 2 * MARGIN;
		int x = left, y = top;
		if (!customPosition) {
			Rectangle b = chart.getChartBounds();
			boolean atLeft = position == AnnotationPosition.LEFTTOP
					|| position == AnnotationPosition.LEFTBOTTOM;
			boolean atTop = position == AnnotationPosition.LEFTTOP
					|| position == AnnotationPosition.RIGHTTOP;
			// A right or bottom corner puts the box's far edge MARGIN inside the bounds.
			x = atLeft ? b.x + MARGIN : b.getRight() - MARGIN - w;
			y = atTop ? b.y + MARGIN : b.getBottom() - MARGIN - height;
		}
		shape.paint(g, new Rectangle(x, y, w, height));
		// The font is selected again so the text uses the shape's font whatever the frame painting
		// left in g.
		g.setFont(shape.getFont());
		StringAlignment old = g.getTextAlign();
		// NEAR makes x the left edge of each line; the old alignment is restored after.
		g.setTextAlign(StringAlignment.NEAR);
		for (int t = 0; t < lines.length; t++)
			g.textOut(x + MARGIN, y + MARGIN + t * h, lines[t]);
		g.setTextAlign(old);
	}
}
