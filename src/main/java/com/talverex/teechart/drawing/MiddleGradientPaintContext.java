/*
 * Produces the rasters behind a three-colour gradient paint. The constructor moves both end points
 * into device space once. Each getRaster call then projects every pixel centre onto the p1-to-p2
 * vector, clamps the fraction, and blends with mix.
 */
package com.talverex.teechart.drawing;

import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * The pixels of a linear gradient through three colours: the start colour at p1, the middle
 * colour half way and the end colour at p2, constant beyond either end.
 */
public class MiddleGradientPaintContext implements PaintContext {

	private final Point2D p1;
	private final double dx, dy, lengthSq;
	private final Color start, end, middle;

	/** A context for the gradient from p1 to p2 in user space, drawn through xform. */
	public MiddleGradientPaintContext(ColorModel cm, Point2D p1, Point2D p2, AffineTransform xform,
			Color start, Color end, Color middle) {
		// getRaster receives device coordinates, so the two ends are transformed once here instead
		// of transforming every pixel back.
		this.p1 = xform.transform(p1, null);
		Point2D d = xform.transform(p2, null);
		dx = d.getX() - this.p1.getX();
		dy = d.getY() - this.p1.getY();
		lengthSq = dx * dx + dy * dy;
		this.start = start;
		this.end = end;
		this.middle = middle;
	}

	/** Holds nothing to release. */
	public void dispose() {
	}

	/** The default ARGB model of the rasters. */
	public ColorModel getColorModel() {
		return ColorModel.getRGBdefault();
	}

	/** The gradient's pixels for a device area. */
	public Raster getRaster(int x, int y, int w, int h) {
		WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);
		int[] data = new int[w * h];
		for (int row = 0; row < h; row++)
			for (int col = 0; col < w; col++) {
				// The dot product over the squared length gives the fraction along the line. With
				// p1 (0, 0) and p2 (100, 0), the pixel at x 24 gives 24.5 * 100 / 10000 = 0.245.
				// Equal end points give 0 everywhere, so every pixel is start.
				double t = lengthSq == 0 ? 0 : ((x + col + 0.5 - p1.getX()) * dx
						+ (y + row + 0.5 - p1.getY()) * dy) / lengthSq;
				t = Math.max(0, Math.min(1, t));
				// At t 0.245 this is mix(start, middle, 0.49); at exactly 0.5 it gives the middle
				// colour.
				data[row * w + col] = t < 0.5 ? mix(start, middle, t * 2) : mix(middle, end, t * 2 - 1);
			}
		raster.setDataElements(0, 0, w, h, data);
		return raster;
	}

	/** The ARGB value a fraction t of the way from a to b. */
	private static int mix(Color a, Color b, double t) {
		int alpha = (int) Math.round(a.getAlpha() + (b.getAlpha() - a.getAlpha()) * t);
		int r = (int) Math.round(a.getRed() + (b.getRed() - a.getRed()) * t);
		int g = (int) Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * t);
		int bl = (int) Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * t);
		// Channels are rounded one at a time, so red 0 to 255 at t 0.5 gives 128.
		return alpha << 24 | r << 16 | g << 8 | bl;
	}
}
