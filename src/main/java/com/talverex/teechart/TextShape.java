/*
 * Holds the style of a framed box and draws everything but its text. The style is visibility,
 * transparency, frame shape and text, plus the pen, brush, font, shadow and bevel objects the box
 * owns. Setters go through TeeBase's helpers, so a changed value invalidates the chart. setChart
 * passes the chart on to each owned part, since each keeps its own chart link. paint records its
 * rectangle in shapeBounds, which callers read back for layout and clicks.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Gradient;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * A framed text: the base of titles, the legend, marks and annotations. It draws its shadow,
 * background, frame and bevel; the subclasses draw the text with getFont().
 */
public class TextShape extends TeeBase {

	private static final long serialVersionUID = 1L;

	private boolean visible = true;
	private boolean transparent;
	private TextShapeStyle shapeStyle = TextShapeStyle.RECTANGLE;
	private String text = "";
	private ChartPen pen;
	private ChartBrush brush;
	private ChartFont font;
	private Shadow shadow;
	private Bevel bevel;

	/** Where the shape was last drawn. */
	public Rectangle shapeBounds = new Rectangle();

	/** A visible, empty, white shape with a black frame. */
	public TextShape(IBaseChart c) {
		super(c);
		pen = new ChartPen(c, Color.BLACK);
		brush = new ChartBrush(c, Color.WHITE);
		font = new ChartFont(c);
		shadow = new Shadow(c);
		bevel = new Bevel(c);
	}

	/** Sets the chart of the shape and of what it holds. */
	public void setChart(IBaseChart c) {
		// Each owned part keeps its own chart link, so each is set here as well.
		super.setChart(c);
		pen.setChart(c);
		brush.setChart(c);
		font.setChart(c);
		shadow.setChart(c);
		bevel.setChart(c);
	}

	/** Whether the shape is drawn. */
	public boolean getVisible() {
		return visible;
	}

	/** Shows or hides the shape. */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** True when neither background, frame, shadow nor bevel is drawn. */
	public boolean getTransparent() {
		return transparent;
	}

	/** Sets whether only the text is drawn. */
	public void setTransparent(boolean value) {
		transparent = setBooleanProperty(transparent, value);
	}

	/** The frame: a rectangle or a round rectangle. */
	public TextShapeStyle getShapeStyle() {
		return shapeStyle;
	}

	/** Sets the frame: a rectangle or a round rectangle. */
	public void setShapeStyle(TextShapeStyle value) {
		// Setting the same style again is ignored; only a real change invalidates.
		if (shapeStyle != value) {
			shapeStyle = value;
			invalidate();
		}
	}

	/** The background colour. */
	public Color getColor() {
		return brush.getColor();
	}

	/** Sets the background colour. */
	public void setColor(java.awt.Color value) {
		// Passed straight to the brush; this method calls no invalidate of its own.
		brush.setColor(value);
	}

	/** Transparency percentage of the background: 0 opaque, 100 invisible. */
	public int getTransparency() {
		return brush.getTransparency();
	}

	/** Sets the transparency percentage of the background. */
	public void setTransparency(int value) {
		brush.setTransparency(value);
	}

	/** The text, with lines separated by '\n'. */
	public String getText() {
		return text;
	}

	/** Sets the text, with lines separated by '\n'. */
	public void setText(String value) {
		text = setStringProperty(text, value);
	}

	/** The lines of the text. */
	public String[] getLines() {
		// The -1 limit keeps trailing empty lines: "a\n" gives ["a", ""], so a final newline adds
		// a blank line. "" gives one empty line, and a null text gives none.
		return text == null ? new String[0] : text.split("\n", -1);
	}

	/** The frame's pen. */
	public ChartPen getPen() {
		return pen;
	}

	/** The background's brush. */
	public ChartBrush getBrush() {
		return brush;
	}

	/** The background's gradient. */
	public Gradient getGradient() {
		return brush.getGradient();
	}

	/** The text's font. */
	public ChartFont getFont() {
		return font;
	}

	/** The shadow under the shape. */
	public Shadow getShadow() {
		return shadow;
	}

	/** The bevels inside the frame. */
	public Bevel getBevel() {
		return bevel;
	}

	/** Where the shape was last drawn. */
	public Rectangle getShapeBounds() {
		return shapeBounds;
	}

	/**
	 * Draws the shadow, background, frame and bevel in rect and keeps rect as shapeBounds. A
	 * transparent shape draws nothing. The text is left to the caller.
	 */
	public void paint(IGraphics3D g, Rectangle rect) {
		// Stored before the transparent check, so a transparent shape still reports where it was
		// placed.
		shapeBounds = rect;
		if (transparent)
			return;
		// Shadow first, then background and frame, then bevel, so each later layer covers the
		// earlier ones.
		shadow.draw(g, rect);
		g.setBrush(brush);
		g.setPen(pen);
		if (shapeStyle == TextShapeStyle.ROUNDRECTANGLE)
			g.roundRectangle(rect.copy());
		else
			g.rectangle(rect.copy());
		Rectangle inside = rect.copy();
		// The bevel sits inside the frame line; it is inset by the pen width only when the pen is
		// drawn.
		if (pen.visible)
			inside.grow(-pen.width, -pen.width);
		bevel.draw(g, inside);
	}
}
