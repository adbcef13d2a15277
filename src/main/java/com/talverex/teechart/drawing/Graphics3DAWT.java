/*
 * Renders chart drawing calls onto a Java 2D Graphics2D held in g, which setGraphics installs and
 * showImage clears. Every shape method first prepares the fill paint from the brush (image
 * texture, gradient, hatch or plain color) and/or the color and stroke from the pen, then fills
 * and outlines on g. Line methods keep a current point in currentX/currentY so that lineTo
 * continues from the last end point. prepareGradient builds linear, three-color or radial paints,
 * the latter two through the private Paint classes below. initWindow writes rendering hints to g,
 * so unless metafiling, g must be set before it is called.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.ImageMode;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.misc.MathUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class Graphics3DAWT extends Graphics3D {

	public Graphics3DAWT() {
		this(null);
	}

	public Graphics3DAWT(IBaseChart c) {
		super(c);
	}

	protected int currentX;
	protected int currentY;

	protected Graphics2D g;

	public Object getGraphics() {
		return g;
	}

	public void resetState() {
		reset();
	}

	/**
	 * Dropping g makes validState false until setGraphics supplies a new Graphics2D.
	 */
	public void showImage() {
		g = null;
		dirty = false;
	}

	public boolean dirty = true;

	public boolean getDirty() {
		return dirty;
	}

	public void setDirty(boolean value) {
		dirty = value;
	}

	public boolean validState() {
		return g != null;
	}

	/**
	 * Smoothing switches shape and text antialiasing and render quality together; the hints stay
	 * on g for all later drawing.
	 */
	public void initWindow(Aspect a, Rectangle rect, int maxZOrder) {

		super.initWindow(a, rect, maxZOrder);

		if (!metafiling) {
			if (smoothingMode) {
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						RenderingHints.VALUE_ANTIALIAS_ON);
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
						RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g.setRenderingHint(RenderingHints.KEY_RENDERING,
						RenderingHints.VALUE_RENDER_QUALITY);

			} else {
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						RenderingHints.VALUE_ANTIALIAS_OFF);

				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
						RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);

				g.setRenderingHint(RenderingHints.KEY_RENDERING,
						RenderingHints.VALUE_RENDER_SPEED);

			}
		}
	}

	protected void roundRectangle(Rectangle rect, int arc_x, int arc_y,
			Graphics2D g) {

		if (brush.getVisible()) {

			brushPrepare(brush, g, rect);
			g.fillRoundRect(rect.x, rect.y, rect.width, rect.height, arc_x,
					arc_y);
		}

		if (pen.visible) {
			penPrepare(pen, g);
			g.drawRoundRect(rect.x, rect.y, rect.width, rect.height, arc_x,
					arc_y);
		}
	}

	/**
	 * Sets color and stroke on g; callers run this before each outline, because the brush
	 * preparation may have changed the color in between.
	 */
	private final static void penPrepare(ChartPen pen, Graphics2D g) {
		g.setColor(pen.getColor());
		g.setStroke(pen.getStroke());
	}

	/**
	 * Accepts a plain Graphics; the stroke is applied only when the object is a Graphics2D,
	 * otherwise just the color changes.
	 */
	public final static void penPrepare(ChartPen pen, Graphics g) {
		g.setColor(pen.getColor());
		if (g instanceof Graphics2D)
			((Graphics2D) g).setStroke(pen.getStroke());
	}

	/**
	 * Copies v into the shared pen and applies it to g at once, so lines drawn without another
	 * penPrepare use it.
	 */
	public void setPen(ChartPen v) {
		pen.assign(v);
		g.setColor(pen.getColor());
		g.setStroke(pen.getStroke());
	}

	/**
	 * Same choice as the Rectangle overload, with the gradient or texture bounds taken from
	 * polygonRect(pp).
	 */
	private static void brushPrepare(ChartBrush brush, Graphics2D g, Point[] pp) {

		if (brush.getImage() != null) {
			g.setPaint(brush.getTexture(polygonRect(pp)));
		} else {

			if (brush.getGradientVisible()) {
				prepareGradient(brush.getGradient(), g, polygonRect(pp));

			} else {

				g.setColor(brush.getColor());

				if (brush.getSolid()) {
					g.setPaint(null);
				} else {
					g.setPaint(brush.getHatchTexture());
				}
			}
		}
	}

	/**
	 * Priority is image texture, then gradient, then color. setColor already makes the color the
	 * paint; for a solid brush, setPaint(null) leaves that in place because Graphics2D ignores a
	 * null paint, while a hatch brush replaces it with the hatch texture.
	 */
	private static void brushPrepare(ChartBrush brush, Graphics2D g,
			Rectangle rect) {

		if (brush.getImage() != null) {
			g.setPaint(brush.getTexture(rect));
		} else {
			if (brush.getGradientVisible()) {
				prepareGradient(brush.getGradient(), g, rect);
			} else {
				g.setColor(brush.getColor());
				if (brush.getSolid()) {
					g.setPaint(null);

				} else {

					g.setPaint(brush.getHatchTexture());
				}
			}
		}
	}

	public void prepareDrawImage() {

	}

	/**
	 * Paint that blends from startColor at point p_ toward endColor, reaching it at the length of
	 * the vector r_.
	 */
	private static class RadialGradientPaint implements Paint {

		private Point2D p_;

		private Point2D r_;

		private Color startColor;

		private Color endColor;

		public RadialGradientPaint(Point2D p, Point2D r, Color startColor,
				Color endColor) {

			p_ = p;
			this.startColor = startColor;
			this.endColor = endColor;
			r_ = r;
		}

		/**
		 * The center is mapped fully into device space, while the radius vector uses
		 * deltaTransform so translation does not change its length.
		 */
		public PaintContext createContext(ColorModel cm, java.awt.Rectangle deviceBounds,
				Rectangle2D userBounds, AffineTransform xform,
				RenderingHints hints) {

			Point2D center = xform.transform(p_, null);
			Point2D rr = xform.deltaTransform(r_, null);

			return new RadialGradientContext(center, startColor, rr, endColor);
		}

		/**
		 * The AND of the two alphas is 0xff only when both are 255; e.g. 255 & 128 = 128 gives
		 * TRANSLUCENT.
		 */
		public int getTransparency() {
			int a1 = startColor.getAlpha();
			int a2 = endColor.getAlpha();
			return (((a1 & a2) == 0xff) ? Transparency.OPAQUE
					: Transparency.TRANSLUCENT);
		}

		private class RadialGradientContext implements PaintContext {

			private Point2D p_;

			private Point2D r_;

			protected Color startColor;

			private Color endColor;

			public RadialGradientContext(Point2D p, Color startColor,
					Point2D r, Color endColor) {

				p_ = p;
				r_ = r;
				this.startColor = startColor;
				this.endColor = endColor;
			}

			public void dispose() {
			}

			public ColorModel getColorModel() {
				return ColorModel.getRGBdefault();
			}

			/**
			 * Each pixel's color is interpolated by its distance from the center divided by the
			 * radius, clamped to 1 so pixels beyond the radius take endColor. Example: r_ (30, 40)
			 * gives radius 50; a pixel 25 away has ratio 0.5, so red going 0 to 200 becomes 100.
			 */
			public Raster getRaster(int x, int y, int w, int h) {

				double radius = r_.distance(0, 0);

				WritableRaster raster = null;
				// Four samples per pixel in R, G, B, A order, the band order of the default RGB
				// color model used below.
				int[] data = new int[w * h * 4];

				int sR = startColor.getRed();
				int eR = endColor.getRed() - sR;

				int sG = startColor.getGreen();
				int eG = endColor.getGreen() - sG;

				int sB = startColor.getBlue();
				int eB = endColor.getBlue() - sB;

				int sA = startColor.getAlpha();
				int eA = endColor.getAlpha() - sA;

				for (int row = 0; row < h; row++) {

					for (int col = 0; col < w; col++) {

						double distance = p_.distance(x + col, y + row);
						double ratio = distance / radius;

						if (ratio > 1.0) {
							ratio = 1.0;
						}

						int base = (row * w + col) * 4;

						data[base + 0] = (int) (sR + eR * ratio);

						data[base + 1] = (int) (sG + eG * ratio);

						data[base + 2] = (int) (sB + eB * ratio);

						data[base + 3] = (int) (sA + eA * ratio);
					}
				}

				raster = getColorModel().createCompatibleWritableRaster(w, h);
				raster.setPixels(0, 0, w, h, data);
				return raster;
			}

		}
	}

	/**
	 * Paint for gradients that run through a middle color between the start and end colors.
	 */
	private static class MiddleGradientPaint implements Paint {

		private Point2D.Float p1;
		private Point2D.Float p2;
		private Color startColor;
		private Color endColor;
		private Color middleColor;

		/**
		 * Points are copied into new Point2D.Float objects, so later changes to the caller's
		 * points do not alter the paint.
		 */
		public MiddleGradientPaint(Point2D of, Color sc, Point2D to, Color ec,
				Color mc) {
			if ((sc == null) || (ec == null) || (mc == null)
					|| (of == null) || (to == null)) {
				throw new NullPointerException(
						"Colors and points should be non-null");
			}
			p1 = new Point2D.Float((float) of.getX(), (float) of.getY());
			p2 = new Point2D.Float((float) to.getX(), (float) to.getY());
			startColor = sc;
			endColor = ec;
			middleColor = mc;
		}

		/* begin interface Paint */

		public PaintContext createContext(ColorModel cm,
				java.awt.Rectangle deviceBounds, Rectangle2D userBounds,
				AffineTransform xform, RenderingHints hints) {
			return new MiddleGradientPaintContext(cm, p1, p2, xform,
					startColor, endColor, middleColor);
		}

		/**
		 * Opaque only when all three alphas are 255.
		 */
		public int getTransparency() {
			int a1 = startColor.getAlpha();
			int a2 = endColor.getAlpha();
			int a3 = middleColor.getAlpha();
			return (((a1 & a2 & a3) == 0xff) ? Transparency.OPAQUE
					: Transparency.TRANSLUCENT);
		}
	}

	/**
	 * Fills one pixel at (x, y); z plays no part here, unlike pixel, which projects through
	 * calc3DPos.
	 */
	public void setPixel(int x, int y, int z, Color c) {
		g.setColor(c);
		g.fillRect(x, y, 1, 1);
	}

	public Dimension measureString(ChartFont font, String text) {

		// Measuring can happen before setGraphics or after showImage; then a graphics object is
		// taken from the control for this measure only, and disposed.
		Graphics2D gr = g;
		if (gr == null) {
			gr = (Graphics2D) chart.getParent().getControl().getGraphics();
		}

		Font f = font.getDrawingFont();
		gr.setFont(f);
		Rectangle2D r = f.getStringBounds(text, gr.getFontRenderContext());
		if (gr != g)
			gr.dispose();

		// Bounds are truncated then widened by one; e.g. a width of 37.6 becomes 38.
		return new Dimension((int) r.getWidth() + 1, (int) r.getHeight() + 1);
	}

	public void setClip(Shape clip) {
		g.setClip(clip);
	}

	/**
	 * Arguments that are not Graphics2D are ignored, leaving the previous g in place.
	 */
	public void setGraphics(Object g) {
		if (g instanceof Graphics2D) {

			this.g = (Graphics2D) g;
		}
	}

	/**
	 * Width and height below 1 are raised to 1 in the caller's rectangle itself. The default line
	 * runs from the top-left to the bottom-right corner; the direction branches move its end
	 * points.
	 */
	public static void prepareGradient(Gradient gr, Graphics2D g, Rectangle rect) {

		if (rect.width < 1) {
			rect.width = 1;
		}

		if (rect.height < 1) {
			rect.height = 1;
		}

		Point startPoint = rect.getLocation();
		Point endPoint = new Point(rect.getRight(), rect.getBottom());

		// The radial center is the rectangle center plus the gradient's radial offsets plus one;
		// width and height form the radius vector, so a 30 by 40 rectangle gives a radius of 50.
		if (gr.getDirection() == GradientDirection.RADIAL) {

			Paint radialGradientPaint = new RadialGradientPaint(
					new Point2D.Double(1 + gr.getRadialX()
							+ rect.center().getX(), 1 + gr.getRadialY()
							+ rect.center().getY()), new Point2D.Double(
							rect.width, rect.height), gr.getStartColor(), gr
							.getEndColor());

			g.setPaint(radialGradientPaint);
			return;

		} else if (gr.getDirection() == GradientDirection.VERTICAL) {

			// Both points share the center x, so the color changes only from top to bottom.
			startPoint.x = rect.center().x;
			endPoint.x = startPoint.x;

		} else if (gr.getDirection() == GradientDirection.HORIZONTAL) {

			// Both points share the center y, so the color changes only from left to right.
			startPoint.y = rect.center().y;
			endPoint.y = startPoint.y;

		} else if (gr.getDirection() == GradientDirection.FORWARDDIAGONAL) {

			// Swapping the y values makes the line run from bottom-left to top-right.
			startPoint.y = endPoint.y;
			endPoint.y = rect.y;
		}

		Paint paint;

		if (gr.getUseMiddle()) {
			paint = new MiddleGradientPaint(startPoint, gr
					.correctColor(gr.getStartColor()), endPoint, gr
					.correctColor(gr.getEndColor()), gr.correctColor(gr
					.getMiddleColor()));
		} else {

			paint = new GradientPaint(startPoint, gr
					.correctColor(gr.getStartColor()), endPoint, gr
					.correctColor(gr.getEndColor()));
		}

		g.setPaint(paint);
	}

	protected void line(ChartPen pen, Point from, Point to) {

		penPrepare(pen, g);
		g.drawLine(from.x, from.y, to.x, to.y);
		moveTo(to);
	}

	/**
	 * Continues from the point left by the previous moveTo or line call and moves the current
	 * point to (x, y).
	 */
	public void lineTo(int x, int y) {

		penPrepare(pen, g);
		g.drawLine(currentX, currentY, x, y);
		moveTo(x, y);
	}

	public void line(int x0, int y0, int x1, int y1) {

		penPrepare(pen, g);
		g.drawLine(x0, y0, x1, y1);
		moveTo(x1, y1);
	}

	public void verticalLine(int x0, int y0, int y1) {

		penPrepare(pen, g);
		g.drawLine(x0, y0, x0, y1);
		moveTo(x0, y1);
	}

	public void horizontalLine(int x0, int x1, int y0) {

		penPrepare(pen, g);
		g.drawLine(x0, y0, x1, y0);
		moveTo(x1, y0);
	}

	public void drawBeziers(Point[] p) {

		penPrepare(pen, g);
	}

	public void roundRectangle(Rectangle rect, int arc_x, int arc_y) {

		roundRectangle(rect, arc_x, arc_y, g);
	}

	/**
	 * Fills only, with the given brush, and draws no outline.
	 */
	public void rectangle(ChartBrush brush, Rectangle rect) {

		brushPrepare(brush, g, rect);
		g.fill(rect);
	}

	/**
	 * TILE anchors the texture to the brush's own image rectangle so tiles repeat from there,
	 * STRETCH sizes it to the target rect; the image is then drawn over the fill.
	 */
	protected void drawBrushImage(Rectangle rect) {

		if (brush.getImageMode() == ImageMode.TILE) {
			brushPrepare(brush, g, brush.getImageRect());
			g.fill(rect);
		} else if (brush.getImageMode() == ImageMode.STRETCH) {
			brushPrepare(brush, g, rect);
			g.fill(rect);
		}

		draw(rect, brush.getImage(), brush.getImageMode(), brush.getImageTransparent());
	}

	/**
	 * The fill covers the full width and height; the outline is then drawn over that area.
	 */
	public void rectangle(Rectangle rect) {

		if (brush.visible) {
			if (brush.getImage() != null) {
				drawBrushImage(rect);
			} else {
				brushPrepare(brush, g, rect);
				g.fill(rect);
			}
		}

		if (pen.visible) {
			penPrepare(pen, g);
			// Graphics2D.draw of a rectangle covers width+1 by height+1 pixels, so shrinking by
			// one keeps the outline inside the filled area. This changes the caller's rectangle.
			--rect.width;
			--rect.height;

			// A width that goes negative is flipped and x moved left by it; width 0 becomes -1,
			// then 1 with x one pixel left.
			if (rect.width < 0) {
				rect.width = -rect.width;
				rect.x -= rect.width;
			}

			if (rect.height < 0) {
				rect.height = -rect.height;
				rect.y -= rect.height;
			}

			g.draw(rect);
		}
	}

	public void arc(int x0, int y0, int right, int bottom, double startAngle,
			double arcAngle) {

		if (pen.visible) {
			penPrepare(pen, g);
			// Angles are truncated to whole degrees, as drawArc takes ints.
			g.drawArc(x0, y0, right - x0, bottom - y0, (int) startAngle, (int) arcAngle);
		}
	}

	/**
	 * The start and end angles are taken from the points (cx0, cy0) and (cx1, cy1) as seen from
	 * the ellipse center.
	 */
	public void arc(int left, int top, int right, int bottom, int cx0, int cy0,
			int cx1, int cy1) {

		if (pen.visible) {

			int w = right - left;
			int h = bottom - top;

			double xCenter = w * 0.5 + left;
			double yCenter = h * 0.5 + top;

			double newX1 = cx0 - xCenter;
			// This simplifies to yCenter - cy0, flipping screen y so that up is positive before
			// atan2.
			double newY1 = bottom - yCenter - (cy0 - yCenter - (top - yCenter));

			double angle1 = rad2Deg(MathUtils.atan2(newY1, newX1));

			// Subtracting from 360 reverses the direction of the measured angle.
			angle1 = 360 - angle1;

			double newX2 = cx1 - xCenter;
			double newY2 = bottom - yCenter - (cy1 - yCenter - (top - yCenter));

			double angle2 = rad2Deg(MathUtils.atan2(newY2, newX2));

			angle2 = 360 - angle2;

			double startAngle = angle1;
			double endAngle = angle2;

			Rectangle r = Rectangle.fromLTRB(left, top, right, bottom);

			// Example: bounds 0,0,100,100 with (100, 50) and (50, 0) give angles 360 and 270;
			// since 360 is not below 270, the sweep is 270 + (360 - 360) = 270.
			int arcAngle;
			if (startAngle < endAngle) {
				arcAngle = (int) Math.abs(endAngle - startAngle);
			} else {
				arcAngle = (int) Math.abs(endAngle
						+ (360 - startAngle));
			}

			penPrepare(pen, g);
			g.drawArc(r.x, r.y, r.width, r.height, (int) startAngle,
					arcAngle);
		}
	}

	/**
	 * Fills with the panel color and overwrites the shared brush color with it, so later brush
	 * fills use that color until it is set again.
	 */
	protected void transparentEllipse(int x0, int y0, int x1, int y1) {

		Rectangle rect = Rectangle.fromLTRB(x0, y0, x1, y1);
		brush.color = chart.getPanel().getColor();
		brushPrepare(brush, g, rect);
		g.fillOval(rect.x, rect.y, rect.width, rect.height);
	}

	public void ellipse(int x0, int y0, int x1, int y1) {

		Rectangle rect = Rectangle.fromLTRB(x0, y0, x1, y1);
		if (brush.visible) {
			brushPrepare(brush, g, rect);
			g.fillOval(rect.x, rect.y, rect.width, rect.height);
		}

		if (pen.visible) {
			penPrepare(pen, g);
			g.drawOval(rect.x, rect.y, rect.width, rect.height);
		}
	}

	public void roundRectangle(Rectangle rect) {

		if (brush.getVisible()) {
			brushPrepare(brush, g, rect);
			g.fillRoundRect(rect.x, rect.y, rect.width, rect.height, 8, 8);
		}

		if (pen.visible) {
			penPrepare(pen, g);
			g.drawRoundRect(rect.x, rect.y, rect.width, rect.height, 8, 8);
		}
	}

	/**
	 * Width and height come from measureString with the current font, used both for the brush
	 * bounds and for alignment; CENTER shifts x left by half the width, e.g. width 40 moves x by
	 * 20.
	 */
	protected void drawString(int x, int y, String s, ChartBrush brush) {

		g.setFont(font.getDrawingFont());
		g.setColor(brush.getColor());

		Dimension sz = measureString(font, s);
		brushPrepare(brush, g, new Rectangle(x, y, sz.width, sz.height));

		if (getTextAlign() == StringAlignment.CENTER) {
			x -= sz.width / 2;
		} else if (getTextAlign() == StringAlignment.FAR) {
			x -= sz.width;
		}

		// drawString takes a baseline, so y is moved down by the text height less two to treat y
		// as the top of the text.
		g.drawString(s, x, y+sz.height -2);
	}

	/**
	 * After the normal text, an outlined font gets its glyph outlines stroked with the outline
	 * pen, on the same baseline as drawString uses.
	 */
	public void textOut(int x, int y, String s) {

		super.textOut(x, y, s);

		if (font.hasOutline()) {

			penPrepare(font.getOutline(), g);

			Font f = font.getDrawingFont();
			g.setFont(f);

			TextLayout txtLayout = new TextLayout(s, f, g.getFontRenderContext());

			Dimension sz = measureString(font, s);

			AffineTransform tr = new AffineTransform();
			tr.setToTranslation(x, y + sz.getHeight() - 2);

			g.draw(txtLayout.getOutline(tr));
		}
	}

	public void clipRectangle(Rectangle rect) {
		Rectangle r = correctRectangle(rect);
		g.clip(r);
	}

	public void clipPolygon(Point[] pp) {
		g.clip(getPolygon(pp));
	}

	public void unClip() {
		Rectangle b = chart.getChartBounds();

		// The clip goes back to the full chart bounds, so what is drawn after the series
		// (legend, titles, footers) is not cut at the chart rectangle.
		java.awt.Rectangle r2 = new java.awt.Rectangle(0, 0, b.getRight(), b.getBottom());

		g.setClip(r2);
	}

	public void clipEllipse(Rectangle bounds) {

		Ellipse2D.Double e = new Ellipse2D.Double(bounds.x,
				bounds.y, bounds.width, bounds.height);

		g.clip(e);
	}

	/**
	 * Java 2D rotates clockwise on screen for positive angles, so the angle is negated to turn the
	 * label counterclockwise about (x, y).
	 */
	public void rotateLabel(int x, int y, String s, double angle) {
		// rotate the txt
		AffineTransform oldTransform = g.getTransform();
		g.rotate(-Math.toRadians(angle), x, y);

		textOut(x, y, s);

		// Restoring the saved transform keeps later drawing unrotated.
		g.setTransform(oldTransform);
	}

	public void moveTo(int x, int y) {
		currentX = x;
		currentY = y;
	}

	public void pie(int x0, int y0, int x1, int y1, double startAngle,
			double endAngle) {

		// Degrees, rounded; positive angles sweep counter-clockwise on screen, as Arc2D takes them.
		int start = MathUtils.round(startAngle);
		// Example: start 30.4 and end 120.6 give start 30 and a sweep of round(90.2) = 90.
		int arc = MathUtils.round(endAngle - startAngle);

		Rectangle rect = Rectangle.fromLTRB(x0, y0, x1, y1);

		Arc2D.Double arc2d = new Arc2D.Double(rect, start, arc, Arc2D.PIE);

		if (brush.visible) {
			brushPrepare(brush, g, rect);
			g.fill(arc2d);
		}

		if (pen.visible) {
			penPrepare(pen, g);
			g.draw(arc2d);
		}
	}

	public void eraseBackground(int x0, int y0, int x1, int y1) {

		Rectangle rect = Rectangle.fromLTRB(x0, y0, x1, y1);
		brushPrepare(brush, g, rect);
		g.fill(rect);
	}

	/**
	 * Uses only the brush color; gradient, hatch and image settings are not applied.
	 */
	public void fillRectangle(ChartBrush brush, int x, int y, int width,
			int height) {

		g.setColor(brush.color);
		g.fillRect(x, y, width, height);
	}

	/**
	 * Projects (x, y, z) to the screen and draws a one-step diagonal line there in color c.
	 */
	public void pixel(int x, int y, int z, Color c) {

		Graphics3DAWT.penPrepare(pen, g);
		g.setColor(c);
		Point p = calc3DPos(x, y, z);
		g.drawLine(p.x, p.y, p.x + 1, p.y + 1);
	}

	/**
	 * Uses whatever color and stroke g already holds; fewer than two points draws nothing.
	 */
	public void polyLine(Point[] pp) {
		int num = pp.length;
		for (int t = 1; t < num; t++) {
			g.drawLine(pp[t - 1].x, pp[t - 1].y, pp[t].x, pp[t].y);
		}
	}

	/**
	 * Fills with the given brush and draws no outline; the paint bounds come from the points'
	 * bounding rectangle.
	 */
	public void polygon(ChartBrush brush, Point[] pp) {

		brushPrepare(brush, g, pp);
		Polygon aPolygon = getPolygon(pp);
		g.fillPolygon(aPolygon);
	}

	public void polygon(Point[] pp) {

		Polygon aPolygon = getPolygon(pp);

		if (brush.visible) {
			brushPrepare(brush, g, pp);
			g.fill(aPolygon);
		}

		if (pen.visible) {
			penPrepare(pen, g);
			g.draw(aPolygon);
		}
	}

	public void draw(Rectangle bounds, Image img, boolean trans) {
		g.drawImage(img, bounds.x, bounds.y, bounds.width, bounds.height, null);
	}

	public void draw(int x, int y, Image img) {
		g.drawImage(img, x, y, null);
	}

	/**
	 * BufferedImages report their own color model; otherwise one pixel is grabbed without forcing
	 * RGB, so the grabber keeps the image's model. A null model counts as having no alpha.
	 */
	public static boolean hasAlpha(Image image) {

		if (image instanceof BufferedImage) {
			BufferedImage bimage = (BufferedImage) image;
			return bimage.getColorModel().hasAlpha();
		}

		PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);

		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
		}

		if (pg.getColorModel() != null)
			return pg.getColorModel().hasAlpha();
		else {
			return false;
		}
	}

	public Object getImagePixels(Image image) {

		// Width and height of -1 grab the whole image, and forcing RGB yields the pixels as ints
		// in the default RGB model.
		PixelGrabber pg = new PixelGrabber(image, 0, 0, -1, -1, true);
		try {
			pg.grabPixels();
		} catch (java.lang.InterruptedException e) {
		}
		return pg.getPixels();
	}

	/**
	 * Copies the image into a BufferedImage, ARGB when the source has alpha and RGB otherwise,
	 * with transparent pixels drawn over pixCol.
	 */
	public BufferedImage bufferedFrom(Image image, Color pixCol) {

		int imgtype = BufferedImage.TYPE_INT_RGB;

		if (hasAlpha(image))
			imgtype = BufferedImage.TYPE_INT_ARGB;

		int w = -1;
		int h = -1;

		// getWidth and getHeight return -1 while the size is not yet known, so the query repeats
		// until both are available.
		while (w == -1 || h == -1) {
			w = image.getWidth(null);
			h = image.getHeight(null);
		}

		BufferedImage img = new BufferedImage(w, h, imgtype);

		Graphics g = img.getGraphics();
		try {
			g.drawImage(image, 0, 0, pixCol, null);
		} finally {
			g.dispose();
		}
		return img;
	}
}
