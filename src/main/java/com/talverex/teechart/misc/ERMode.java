/*
 * Writes the text held in Utils.VersionMode onto a drawing area through one static call. The font
 * and text alignment of the graphics are saved first and put back afterwards, so the caller's text
 * settings are the same before and after the call.
 */
package com.talverex.teechart.misc;

import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;

/**
 * The evaluation stamp: the chart writes Utils.VersionMode over every drawing it makes.
 */
public final class ERMode {

	private ERMode() {
	}

	/**
	 * Writes Utils.VersionMode in the bottom left corner of bounds, in a plain black font, with
	 * the clip set to bounds so that no clip left over from drawing hides it. The graphics' font
	 * and text alignment are left as they were.
	 */
	public static void ERPublish(IGraphics3D g, Rectangle bounds) {
		// The current font's settings are assigned into a separate ChartFont, so they can be put
		// back after the default font has been used.
		ChartFont old = new ChartFont(null);
		old.assign(g.getFont());
		StringAlignment oldAlign = g.getTextAlign();
		g.setFont(new ChartFont(null));
		g.setTextAlign(StringAlignment.NEAR);
		g.setClip(bounds);
		// The text is drawn 4 pixels in from the left edge, and one font height plus 4 pixels up
		// from the bottom edge.
		g.textOut(bounds.x + 4, bounds.getBottom() - g.getFontHeight() - 4, Utils.VersionMode);
		g.setTextAlign(oldAlign);
		g.setFont(old);
	}
}
