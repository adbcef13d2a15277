package com.talverex.teechart.styles;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * Drawing helpers of the special series: they hand the graphics copies of a series' brush or
 * pen in another colour, so that painting never changes the series' own brush or pen.
 */
final class SeriesFill {

	private SeriesFill() {
	}

	/** Fills with a copy of the series' brush (style, transparency) in colour c. */
	static void brush(IGraphics3D g, Series s, Color c) {
		ChartBrush b = new ChartBrush(null);
		b.assign(s.bBrush);
		b.setColor(c);
		g.setBrush(b);
	}

	/** Draws with a copy of pen p in colour c. */
	static void pen(IGraphics3D g, ChartPen p, Color c) {
		ChartPen tmp = new ChartPen(p);
		tmp.setChart(null);
		tmp.setColor(c);
		g.setPen(tmp);
	}

	/** Draws without outlines. */
	static void noPen(IGraphics3D g) {
		ChartPen p = new ChartPen(Color.BLACK);
		p.visible = false;
		g.setPen(p);
	}

	/** The colour a fraction f (0 to 1) of the way from a to b. */
	static Color mix(java.awt.Color a, java.awt.Color b, double f) {
		f = Math.max(0, Math.min(1, f));
		return new Color((int) Math.round(a.getRed() + (b.getRed() - a.getRed()) * f),
				(int) Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * f),
				(int) Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * f));
	}
}
