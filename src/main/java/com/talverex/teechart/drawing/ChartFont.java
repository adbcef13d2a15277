/*
 * Describes text styling and turns it into an AWT Font on demand. The properties that shape the
 * glyphs (name, size, bold, italic, underline, strikeout) go through changed. changed drops the
 * cached Font, and getDrawingFont rebuilds it from TextAttribute values on its next call. Colour
 * lives in an owned ChartBrush and is not part of the cached Font. The owned Shadow and outline
 * ChartPen follow the font's chart through setChart.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Shadow;
import com.talverex.teechart.TeeBase;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

/**
 * The font of a chart's text: name, size, style, colour (through its brush), shadow and outline.
 */
public class ChartFont extends TeeBase {

	private static final long serialVersionUID = 1L;

	private static final String DEFAULT_NAME = "Arial";
	private static final int DEFAULT_SIZE = 10;

	private String name = DEFAULT_NAME;
	private int size = DEFAULT_SIZE;
	private boolean bold, italic, underline, strikeout;
	private ChartBrush brush;
	private Shadow shadow;
	private ChartPen outline;
	/**
	 * Cache of the AWT font built from the fields above; it is transient, so it is rebuilt after
	 * deserialisation, and it is cleared whenever those fields change.
	 */
	private transient Font drawingFont;

	/** A black Arial of 10 points with a hidden shadow and outline. */
	public ChartFont(IBaseChart c) {
		super(c);
		brush = new ChartBrush(c, Color.BLACK);
		shadow = new Shadow(c);
		// A one-pixel offset on both axes, so making the shadow visible is enough for
		// shouldDrawShadow to return true.
		shadow.setWidth(1);
		shadow.setHeight(1);
		outline = new ChartPen(c, Color.BLACK);
		outline.visible = false;
	}

	/** Sets the chart of the font and of what it holds. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		brush.setChart(c);
		shadow.setChart(c);
		outline.setChart(c);
	}

	/** Restores the default name, size, style and colour. */
	public void reset() {
		name = DEFAULT_NAME;
		size = DEFAULT_SIZE;
		bold = italic = underline = strikeout = false;
		brush.reset();
		// The shadow keeps its offset and is only hidden.
		shadow.setVisible(false);
		outline.visible = false;
		drawingFont = null;
	}

	/** Copies every property of another font. */
	public void assign(ChartFont f) {
		name = f.name;
		size = f.size;
		bold = f.bold;
		italic = f.italic;
		underline = f.underline;
		strikeout = f.strikeout;
		// Brush, shadow and outline are copied into this font's own objects, never shared.
		brush.assign(f.brush);
		shadow.assign(f.shadow);
		outline.assign(f.outline);
		// Cleared so that the next getDrawingFont reflects the copied name and style.
		drawingFont = null;
	}

	/** Drops the cached AWT font and invalidates the chart. */
	private void changed() {
		drawingFont = null;
		invalidate();
	}

	/** The AWT font to draw with. */
	public Font getDrawingFont() {
		// Built once and reused until changed, reset or assign clears it.
		if (drawingFont == null) {
			Map<TextAttribute, Object> a = new HashMap<TextAttribute, Object>();
			a.put(TextAttribute.FAMILY, name);
			// TextAttribute.SIZE takes a Float in points; size 10 gives 10.0f.
			a.put(TextAttribute.SIZE, Float.valueOf(size));
			a.put(TextAttribute.WEIGHT, bold ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
			// Italic is expressed as oblique posture.
			a.put(TextAttribute.POSTURE, italic ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
			// Underline and strikethrough keys are added only when on; an absent key means off.
			if (underline)
				a.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
			if (strikeout)
				a.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
			drawingFont = new Font(a);
		}
		return drawingFont;
	}

	/** The font family name. */
	public String getName() {
		return name;
	}

	/** Sets the font family name. */
	public void setName(String value) {
		if (!value.equals(name)) {
			name = value;
			changed();
		}
	}

	/** The size in points. */
	public int getSize() {
		return size;
	}

	/** Sets the size in points. */
	public void setSize(int value) {
		if (size != value) {
			size = value;
			changed();
		}
	}

	/** Whether the text is bold. */
	public boolean getBold() {
		return bold;
	}

	/** Sets whether the text is bold. */
	public void setBold(boolean value) {
		if (bold != value) {
			bold = value;
			changed();
		}
	}

	/** Whether the text is italic. */
	public boolean getItalic() {
		return italic;
	}

	/** Sets whether the text is italic. */
	public void setItalic(boolean value) {
		if (italic != value) {
			italic = value;
			changed();
		}
	}

	/** Whether the text is underlined. */
	public boolean getUnderline() {
		return underline;
	}

	/** Sets whether the text is underlined. */
	public void setUnderline(boolean value) {
		if (underline != value) {
			underline = value;
			changed();
		}
	}

	/** Whether the text is struck out. */
	public boolean getStrikeout() {
		return strikeout;
	}

	/** Sets whether the text is struck out. */
	public void setStrikeout(boolean value) {
		if (strikeout != value) {
			strikeout = value;
			changed();
		}
	}

	/** The text colour. */
	public Color getColor() {
		return brush.getColor();
	}

	/** Sets the text colour. */
	public void setColor(java.awt.Color value) {
		// The colour is held by the brush, not by the AWT font, so the cached font is left alone.
		brush.setColor(value);
	}

	/** The brush that paints the text. */
	public ChartBrush getBrush() {
		return brush;
	}

	/** The shadow of the text. */
	public Shadow getShadow() {
		return shadow;
	}

	/** True when the shadow is visible and offset. */
	public boolean shouldDrawShadow() {
		// A visible shadow also needs a non-zero offset on at least one axis; width 1 with height
		// 0 is enough.
		return shadow.getVisible() && (shadow.getWidth() != 0 || shadow.getHeight() != 0);
	}

	/** The pen that outlines each letter, hidden by default. */
	public ChartPen getOutline() {
		return outline;
	}

	/** True when the letters are outlined. */
	public boolean hasOutline() {
		return outline.visible;
	}
}
