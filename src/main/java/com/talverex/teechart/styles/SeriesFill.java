/*
 * Gathers the pen and brush set-up the series share before drawing. Each helper sets the series'
 * pen or brush on the graphics and then recolours the graphics' copy. mix blends two colours for
 * shading.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * Drawing helpers of the series. The graphics keep copies of the pen and brush they are given,
 * so recolouring them never changes the series' own.
 */
final class SeriesFill {

	private SeriesFill() {
	}

	/** The chart's graphics of s, with pen and s's brush in color set. */
	static IGraphics3D canvas(Series s, ChartPen pen, Color color) {
		// The series must already have a chart, because its graphics are used.
		IGraphics3D g = s.getChart().getGraphics3D();
		g.setPen(pen);
		brush(g, s, color);
		return g;
	}

	/** Fills with the series' brush (style, transparency) in colour c. */
	static void brush(IGraphics3D g, Series s, Color c) {
		// The brush is set before it is recoloured, so only the graphics' copy takes colour c.
		g.setBrush(s.bBrush);
		g.getBrush().setColor(c);
	}

	/** Draws with pen p in colour c. */
	static void pen(IGraphics3D g, ChartPen p, Color c) {
		g.setPen(p);
		g.getPen().setColor(c);
	}

	/** The colour a fraction f (0 to 1) of the way from a to b. */
	static Color mix(java.awt.Color a, java.awt.Color b, double f) {
		// f is clamped to 0 to 1. Black to white at 0.5 gives 127.5 per channel, which rounds to
		// 128.
		f = Math.max(0, Math.min(1, f));
		return new Color((int) Math.round(a.getRed() + (b.getRed() - a.getRed()) * f),
				(int) Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * f),
				(int) Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * f));
	}
}
