package com.talverex.teechart.drawing;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.exports.PDFData;
import com.talverex.teechart.exports.PDFFonts;
import com.talverex.teechart.misc.MemoryOutputStream;

import java.awt.Image;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class Graphics3DPDF extends Graphics3DVectorial {

	// Current cursor position
	private int fX, fY;

	// Stream to write our data
	private MemoryOutputStream iStream;

	private PDFFonts fonts;
	private PDFData.PDFImages images;

	// Output
	private String output;

	// Size of the canvas in px
	private int iHeight;

	private int iWidth;

	private PDFData.PDFSegmentList segments;

	private int prevSegmentEnd = 0;

	/**
	 * Converts degrees to radians. The page's y grows upward, so positive angles turn
	 * counter-clockwise as on screen: 90 degrees becomes π/2, straight up.
	 */
	final private static double PIDIV180 = Math.PI / 180.0;

	/**
	 * Length of each Bézier control handle as a fraction of the radius. The ellipse is built from
	 * four quarter curves.
	 */
	final private static double BEZ = 0.551999986171722412109375;

	// Used to printf real numbers
	private DecimalFormat format = new DecimalFormat("0.00");

	// Used to printf numbers in the path
	final private static DecimalFormat format3 = new DecimalFormat("0.000");

	public Graphics3DPDF(PDFData data, IBaseChart chart) {

		super(chart);

		// Draw straight to the PDF stream, without an image buffer
		this.setUseBuffer(false);

		this.iStream = data.getStream();
		this.fonts = data.getFonts();
		this.segments = data.getSegments();
		this.images = data.getImages();
	}


	/**
	 * Initialize the view
	 */
	public void initWindow(Aspect aspect, Rectangle bounds, int zOrder) {

		super.initWindow(aspect, bounds, zOrder);

		// Has to follow super.initWindow. Until then iHeight is 0 and every flipped y would come
		// out negative.
		theBounds();
	}

	@Override
	public void changed(Object sender) {
	}

	/**
	 * Determines the width and height of the canvas
	 */
	private void theBounds() {
		this.iWidth = this.getChart().getWidth();
		this.iHeight = this.getChart().getHeight();
	}

	/**
	 * Convert a vertical coordinate to PDF vertical coordinate (PDF's vertical axis is inverted)
	 * 
	 * @param ty
	 *            the vertical point in pixels
	 * @return the point in PDF's axis
	 */
	private double trVertCoord(double ty) {
		// PDF's origin is at the bottom. With iHeight = 400, y = 100 maps to 300. This relies on
		// iHeight having been set by initWindow.
		return iHeight - ty;
	}

	// Same as previous but with integers
	private int trVertCoord(int ty) {
		return iHeight - ty;
	}

	// IGNORED
	@Override
	public void fillRectangle(final ChartBrush aBrush, int x, int y, int width, int height) {
	}

	// Replace separators from an string (we use US separators for numbers)
	private static String fixSeparator(String text) {
		// DecimalFormat follows the default locale and may write a decimal comma. PDF numbers need
		// a dot.
		return text.replace(',', '.');
	}

	// IGNORED
	public void setClip(Shape shape) {
	}

	// IGNORED
	@Override
	public void setPixel(int x, int y, int z, Color color) {
	}

	// IGNORED
	@Override
	public void draw(Rectangle rect, Image image, boolean transparent) {
	}

	public void resetState() {
		reset();
	}

	// Convert Color to PDF format (values must be between 0 and 1)
	private String pdfColor(Color cl) {

		final double r = cl.getRed() / 255.0f;
		final double g = cl.getGreen() / 255.0f;
		final double b = cl.getBlue() / 255.0f;
		// Channels 0 to 255 become 0.00 to 1.00, e.g. 128 gives 0.50.
		this.output = format.format(r) + " " + format.format(g) + " " + format.format(b);
		return fixSeparator(this.output);
	}

	// Determine a pen style as a string
	private static String penStyle(DashStyle aStyle) {
		String result;

		if (aStyle == DashStyle.DASH) {
			result = "[3 3] 0 d";
		} else if (aStyle == DashStyle.DOT) {
			result = "[2] 1 d";
		} else if (aStyle == DashStyle.DASHDOT) {
			result = "[3 2] 2 d";
		} else if (aStyle == DashStyle.DASHDOTDOT) {
			result = "[3 2 2 2 2] 2 d";
		} else {
			// Always written, so that a dash pattern from an earlier path does not carry over to a
			// solid pen.
			result = "[ ] 0 d";
		}

		return result;
	}

	// Joins the pen color and the pen style on a format that can be emitted to
	// the PDF stream.
	private String penProperties(final ChartPen pen) {
		return pdfColor(pen.getColor()) // Color
				+ " RG " + // Operator
				Integer.toString(pen.getWidth()) + // Width
				" w " + // Operator
				penStyle(pen.getStyle()); // Style
	}

	// Joins the brush color on a format that can be emitted to the PDF stream.
	private String brushProperties(final ChartBrush brush) {

		return pdfColor(brush.getColor()) + " rg";
	}

	// Writes a string to a stream
	private static void writeToStream(OutputStream stream, String s) {
		// The page's fonts use WinAnsiEncoding, which is the Windows-1252 character set.
		byte[] bytes = s.getBytes(java.nio.charset.Charset.forName("windows-1252"));
		try {
			stream.write(bytes);
		} catch (IOException e) {
		}
	}

	// Convert the coordinate to PDF coordinate and output it
	private String pointToStr(double ax, double ay) {
		this.output = format.format(ax) + " " + format.format(trVertCoord(ay));
		return fixSeparator(this.output);
	}

	// Convert the coordinate to PDF coordinate and output it
	private String pointToStr(int ax, int ay) {
		return pointToStr((double) ax, (double) ay);
	}

	// Draws a rectangle to the PDF stream
	private void internalRect(ChartBrush brush, Rectangle rec, boolean withPen) {

		if (brush.getVisible() || (withPen && this.getPen().getVisible())) {
			// The re operator takes the lower-left corner. With iHeight = 400, a bottom of 150
			// becomes y = 250.
			final double y = trVertCoord(rec.getBottom());
			this.output = penProperties(this.getPen()) + " " + brushProperties(brush) + " ";
			this.output += format.format(rec.getLeft()) + " " + format.format(y) + " ";
			this.output += format.format(rec.width) + " " + format.format(rec.height) + " re";
			this.output = fixSeparator(this.output);
			writeToStream(iStream, this.output);

			if (brush.getVisible()) {
				if (this.getPen().getVisible()) {
					writeToStream(iStream, " B\n");
				} else {
					// No border (only fill)
					writeToStream(iStream, " f\n");
				}
			} else {
				// No fill (only border)
				writeToStream(iStream, " S\n");
			}
		}
	}

	private static String internalBezCurve(double cx1, double cy1, double cx2, double cy2, double ex1, double ey1) {
		return format3.format(cx1) + " " + format3.format(cy1) + " " + format3.format(cx2) + " " + format3.format(cy2)
				+ " " + format3.format(ex1) + " " + format3.format(ey1) + " c\n";
	}

	private void internalPolygon(ChartBrush brush, ChartPen pen, boolean open, Point[] points) {
		if (brush.getVisible() || pen.getVisible()) {
			if (this.getPen().getVisible()) {
				writeToStream(iStream, penProperties(pen) + " ");
			}

			// The first point opens the path, so an empty array throws here.
			writeToStream(iStream, pointToStr(points[0].x, points[0].y) + " m\n");

			for (int n = 1; n < points.length; n++) {
				writeToStream(iStream, pointToStr(points[n].x, points[n].y) + " l\n");
			}

			if (!open) {
				writeToStream(iStream, "h ");
			}

			if (brush.getVisible() && (!open)) {
				writeToStream(iStream, brushProperties(brush));

				if (pen.getVisible()) {
					writeToStream(iStream, " B\n");
				} else {
					writeToStream(iStream, " f\n");
				}
			} else {
				writeToStream(iStream, " S\n");
			}
		}
	}

	/*
	 * Rotates a point by the specified angle
	 */

	private static Point2D.Double rotate(double x, double y, double a) {
		double ca = Math.cos(a);
		double sa = Math.sin(a);

		return new Point2D.Double((x * ca) - (y * sa), (x * sa) + (y * ca));
	}

	// Draws a segment of arc
	private void arcSegment(double cx, double cy, double w, double h, double alpha, double dAlpha, int moveTo,
			double direction) {

		dAlpha = Math.abs(dAlpha);

		final double cosA = Math.cos(dAlpha);
		final double sinA = Math.sin(dAlpha);

		// Arcs are always drawn with the larger half-size as the radius. The other axis is shrunk
		// by the cm matrix that internalArc writes.
		if (w < h) {
			double shorter = w;

			w = h;
			h = shorter;
		}

		Point2D.Double tp = rotate(w * cosA, -direction * w * sinA, alpha);
		double tx = cx + tp.x;
		double ty = cy + tp.y;

		// 1: start a new path here, 0: draw a line to here, otherwise continue
		if (moveTo == 1) {
			this.output = format3.format(tx) + " " + format3.format(ty) + " m\n";
		} else if (moveTo == 0) {
			this.output = format3.format(tx) + " " + format3.format(ty) + " l\n";
		} else {
			this.output = "";
		}

		// These are the control points of a cubic Bézier that spans ±dAlpha around the x axis
		// before rotation by alpha. For dAlpha = π/4, _px2 = 1.098·w and _py2 = −0.317·w.
		// direction flips the vertical sign when the sweep runs the other way.
		double _px2 = w * (4 - cosA) / 3.0;
		double _py2 = w * direction * (1 - cosA) * (cosA - 3) / (3 * sinA);

		double _px1 = _px2;
		double _py1 = -_py2;

		double _px3 = w * cosA;
		double _py3 = direction * w * sinA;

		Point2D.Double tc1 = rotate(_px2, _py2, alpha);
		Point2D.Double tc2 = rotate(_px1, _py1, alpha);
		Point2D.Double tc3 = rotate(_px3, _py3, alpha);

		this.output += internalBezCurve(cx + tc1.x, cy + tc1.y, cx + tc2.x, cy + tc2.y, cx + tc3.x, cy + tc3.y);

		this.output = fixSeparator(this.output);
		writeToStream(iStream, this.output);
	}

	// Draws a pie or an arc
	private void internalArc(ChartBrush aBrush, ChartPen pen, int x1, int y1, int x2, int y2, double start, double sweep,
			int moveTo, boolean fill) {

		if (aBrush.getVisible() || pen.getVisible()) {
			writeToStream(iStream, penProperties(pen));

			if (aBrush.getVisible() && fill) {
				writeToStream(iStream, " " + brushProperties(aBrush) + "\n");
			} else {
				writeToStream(iStream, " ");
			}

			final double cx = (x1 + x2) * 0.5f;
			final double cy = (y1 + y2) * 0.5f;

			final double w = (x2 - x1) * 0.5f;
			final double h = (y2 - y1) * 0.5f;

			// If it is not a circle, scale the drawing into an ellipse
			if (w != h) {
				// q saves the graphics state so the scaling applies only to this arc. It is
				// restored by the Q written under the same condition.
				writeToStream(iStream, "q\n");

				if (w > h) {
					// With w = 100 and h = 50, t = 0.5, which halves the vertical extent of a
					// circle of radius 100 about the centre's page y, where the arc is drawn.
					final double t = h / w;
					this.output = "1 0 0 " + format3.format(t) + " 0 "
							+ format3.format(trVertCoord(cy) * (1 - t));
				} else {
					final double t = w / h;
					this.output = format3.format(t) + " 0 0 1 " + format3.format(cx * (1 - t)) + " 0";
				}

				this.output = fixSeparator(this.output);
				this.output += " cm\n";
				writeToStream(iStream, this.output);
			}

			double A0 = start * PIDIV180;
			final double deltaA = sweep * PIDIV180;

			// Brings a negative start angle into the range 0 to 2π, e.g. −π/2 becomes 3π/2.
			if (A0 < 0.0)
				A0 += 2 * Math.PI;
			double An = A0 + deltaA;

			// A pie starts at the centre, and the first arc piece is then joined to it with a line
			// (moveTo 0). A plain arc uses moveTo 1 and starts its own path.
			if (fill) {
				// Move to start
				writeToStream(iStream, pointToStr(cx, cy) + " m\n");
			}

			final double py = trVertCoord(cy);
			double direction = 1;

			// The end angle falls below the start when the sweep is negative, so the pieces
			// advance clockwise, and then the curve direction is reversed.
			if (An < A0) {
				direction = -1;
			}

			// Split this arc in n equal segments
			int n = 1;

			// Each piece may span at most 90 degrees, in radians. For example, a 200 degree sweep
			// gives n = 3 pieces of about 66.7 degrees each.
			while (Math.abs(deltaA) / n > Math.PI / 2.0) {
				n++;
			}

			final double dAlpha = deltaA / n;
			// arcSegment draws half a step on each side of its angle, so alpha starts at the
			// middle of the first piece.
			double alpha = A0 + (0.5 * dAlpha);
			for (int piece = 0; piece < n; piece++) {

				// Only the first piece honours moveTo. Later pieces carry on from the previous
				// piece's end point, so they write no m or l.
				if (piece == 0) {
					arcSegment(cx, py, w, h, alpha, 0.5 * dAlpha, moveTo, direction);
				} else {
					arcSegment(cx, py, w, h, alpha, 0.5 * dAlpha, -1, direction);
				}

				alpha += dAlpha;
			}

			// h closes the path back to the centre before filling. s closes and strokes, and S
			// only strokes the open arc.
			if (aBrush.getVisible() && fill) {
				if (pen.getVisible()) {
					writeToStream(iStream, " h B\n");
				} else {
					writeToStream(iStream, " h f\n");
				}
			} else if (fill) {
				writeToStream(iStream, " s\n");
			} else {
				writeToStream(iStream, " S \n");
			}

			// If it was scaled we have to undo the transformation
			if (w != h) {
				writeToStream(iStream, "Q\n");
			}
		}
	}

	// Converts a string to valid PDF text.
	private static String textToPDFText(String s) {

		// Backslashes are escaped first. Otherwise the backslashes added before the parentheses
		// would be doubled.
		s = s.replace("\\", "\\\\");
		s = s.replace("(", "\\(");
		s = s.replace(")", "\\)");

		return s;
	}

	// Writes a text turned by angle radians, in a colour, with the current font
	private void doText(double tx, double ty, String text, double angle, Color color) {

		writeToStream(iStream, pdfColor(color) + " rg ");

		writeToStream(iStream, "BT ");

		final int fontIndex = fonts.findFont(font);

		// Marks a segment covering the bytes written since the previous mark. It stores the font
		// index plus one and the length of the font's name, so it ends right after "BT " and
		// before the size operand of Tf.
		segments.add(iStream.getCount() - prevSegmentEnd, fontIndex + 1, fonts.get(fontIndex).getFontName().length());

		// Must be updated right after each add. Otherwise the next segment's length would count
		// these bytes again.
		prevSegmentEnd = iStream.getCount();

		writeToStream(iStream, " " + Integer.toString(font.getSize()) + " Tf ");

		// Check if we must correct the origin of the coordinates.
		double ax = 0.0;

		if (this.getTextAlign() == StringAlignment.CENTER) {
			ax = textWidth(text) * 0.5f;
		} else if (this.getTextAlign() == StringAlignment.FAR) {
			ax = textWidth(text);
		}

		// As the origin of the coordinates is always the bottom left corner we
		// need to correct this
		final double height = textHeight(text);
		ty = trVertCoord(ty - 0.5 * height);

		final double cosAngle = Math.cos(angle);
		final double sinAngle = Math.sin(angle);

		// Text matrix [cos sin −sin cos tx ty] rotates the text counterclockwise by angle, in
		// radians.
		this.output = format3.format(cosAngle) + " " + format3.format(sinAngle) + " ";
		this.output += format3.format(sinAngle * (-1.0)) + " ";
		this.output += format3.format(cosAngle) + " ";

		// Output the translation correction
		this.output += format3.format(tx - ((ax * cosAngle) - (height * sinAngle))) + " ";
		this.output += format3.format(ty - ((ax * sinAngle) + (height * cosAngle))) + " Tm ";

		this.output = fixSeparator(this.output);
		writeToStream(iStream, this.output);

		writeToStream(iStream, "(" + textToPDFText(text) + ") Tj ");
		writeToStream(iStream, "ET \n");
	}

	private void internalDraw(double w, double h, double tx, double ty, Image image) {

		final int imageIndex = images.findImage(image);

		writeToStream(iStream, "q ");

		// Scale
		this.output = format3.format(w) + " 0 0 ";
		this.output += format3.format(h) + " ";

		// Translate
		this.output += format3.format(tx) + " ";
		this.output += format3.format(ty);

		// Transform the output to a form correct for PDF output
		this.output = fixSeparator(this.output);

		this.output += " cm ";

		writeToStream(iStream, this.output);

		segments.add(iStream.getCount() - prevSegmentEnd, imageIndex + 1, images.get(imageIndex).getImageName().length());

		// Calculate the final position
		prevSegmentEnd = iStream.getCount();

		this.output = " Do Q\n";

		writeToStream(iStream, this.output);
	}

	// Draws an arc
	public void arc(int x1, int y1, int x2, int y2, double startAngle, double angle) {

		internalArc(this.getBrush(), this.getPen(), x1, y1, x2, y2, startAngle, angle, 1, false);
	}

	// (Not emulated)
	@Override
	public void arc(int left, int top, int right, int bottom, int x1, int y1, int x2, int y2) {
	}

	// Draws an ellipse
	public void ellipse(int x1, int y1, int x2, int y2) {

		if (this.getBrush().getVisible() || this.getPen().getVisible()) {
			writeToStream(iStream, penProperties(this.getPen()) + " " + brushProperties(this.getBrush()) + " ");

			final double rx = (x2 - x1) * 0.5f;
			final double ry = (y2 - y1) * 0.5f;

			final double mx = (x1 + x2) * 0.5f;
			final double my = trVertCoord((y1 + y2) * 0.5f);

			// Starts at the rightmost point and runs right, top, left, bottom and back. In PDF
			// space my + ry is above the centre.
			this.output = format3.format(mx + rx) + " " + format3.format(my) + " m ";

			this.output += internalBezCurve(mx + rx, my + (BEZ * ry), mx + (BEZ * rx), my + ry, mx, my + ry);
			this.output += internalBezCurve(mx - (BEZ * rx), my + ry, mx - rx, my + (BEZ * ry), mx - rx, my);
			this.output += internalBezCurve(mx - rx, my - (BEZ * ry), mx - (BEZ * rx), my - ry, mx, my - ry);
			this.output += internalBezCurve(mx + (BEZ * rx), my - ry, mx + rx, my - (BEZ * ry), mx + rx, my);

			this.output = fixSeparator(this.output);

			writeToStream(iStream, this.output);

			if (this.getBrush().getVisible()) {
				if (this.getPen().getVisible()) {
					writeToStream(iStream, " B\n"); // Fill and stroke the
													// ellipse with the current
													// color
				} else {
					writeToStream(iStream, " f\n"); // No border. Only fill
				}
			} else {
				writeToStream(iStream, " S\n"); // No fill. Only border
			}
		}
	}

	@Override
	protected void transparentEllipse(int x1, int y1, int x2, int y2) {
	}

	@Override
	protected void drawString(int x, int y, String text, ChartBrush aBack) {

		doText(x, y, text, 0.0, aBack.getColor());
	}

	// IGNORED
	public void clipRectangle(Rectangle r) {
	}

	// IGNORED
	public void clipPolygon(Point[] points) {
	}

	// IGNORED
	public void unClip() {
	}

	// IGNORED
	public void clipEllipse(Rectangle r) {
	}

	@Override
	public void rotateLabel(int x, int y, String text, double angle) {
		// Implements a basic shadow
		ChartFont f = this.getFont();

		if (f.shouldDrawShadow()) {
			// The shadow is drawn first so the main text is painted over it. 0.01745329 converts
			// degrees to radians.
			doText(x + f.getShadow().getWidth(), y + f.getShadow().getHeight(), text, angle * 0.01745329, f
					.getShadow().getColor());
		}

		doText(x, y, text, angle * 0.01745329, f.getColor());
	}

	// Draws a 'slice' of pie at the specified coordinates
	@Override
	public void pie(int x1, int y1, int x2, int y2, double start, double end) {
		// pie receives an end angle, but internalArc needs a sweep.
		internalArc(this.getBrush(), this.getPen(), x1, y1, x2, y2, start, end - start, 0, true);
	}

	// IGNORED
	@Override
	public void eraseBackground(int left, int top, int right, int bottom) {
	}

	// IGNORED
	public void gradientFill(int left, int top, int right, int bottom, Color a, Color b, GradientDirection dir) {
	}

	// IGNORED
	@Override
	public void donut(int x0, int y0, int xRadius, int yRadius, double startAngle, double endAngle, int donutPercent) {
	}

	// Draws a pixel as a zero-length line
	@Override
	public void pixel(int x, int y, int z, Color c) {
		// Leaves the pen colour set to c after the call.
		this.getPen().setColor(c);

		final Point p = calc3DPos(x, y, z);
		this.moveTo(p);
		this.lineTo(p);
	}

	// Draws the specified polyline
	public void polyLine(final Point[] points) {

		internalPolygon(this.getBrush(), this.getPen(), true, points);
	}

	@Override
	public void polygon(ChartBrush brush, Point[] points) {
	}

	// Draws the specified polygon
	public void polygon(final Point[] points) {

		internalPolygon(this.getBrush(), this.getPen(), false, points);
	}

	@Override
	public void draw(final Rectangle r, final Image image) {

		internalDraw(r.width, r.height, r.x, iHeight - r.getBottom(), image);
	}

	public void draw(int x, int y, final Image image) {

		internalDraw(image.getWidth(null), image.getHeight(null), x, iHeight - y - image.getHeight(null), image);
	}

	// (Not emulated)
	@Override
	public void drawBeziers(final Point[] p) {
	}

	// Connects two points with a line and move the cursor to the right end
	public void horizontalLine(int x1, int x2, int y) {

		moveTo(x1, y);
		lineTo(x2, y);
	}

	// Draws a line
	@Override
	protected void line(final ChartPen pen, final Point start, final Point end) {

		moveTo(start.x, start.y);

		// Create the output command line (m=moveto command; l=lineto command)
		this.output = penProperties(pen) + " " + pointToStr(fX, fY) + " m " + pointToStr(end.x, end.y) + " l S\n";

		// Write to file, append and stroke!
		writeToStream(iStream, this.output);

		fX = end.x;
		fY = end.y;
	}

	// Moves the cursor to the specified coordinates
	public void moveTo(int mx, int my) {

		fX = mx;
		fY = my;
	}

	// Draws a line from the current position to the specified point
	public void lineTo(int mx, int my) {

		// Create the output command line
		this.output = penProperties(this.getPen()) + " " + pointToStr(fX, fY) + " m " + pointToStr(mx, my) + " l S\n";

		// Write to file, append and stroke!
		writeToStream(iStream, this.output);

		// Update pen position:
		fX = mx;
		fY = my;
	}

	// Draws a line connecting two points
	public void line(int x1, int y1, int x2, int y2) {

		moveTo(x1, y1);
		lineTo(x2, y2);
	}

	// IGNORED
	@Override
	public void prepareDrawImage() {
	}

	// IGNORED
	public void rectangle(ChartBrush b, Rectangle r) {
	}

	// Draws a rectangle with the current brush and pen, starting at the
	// specified coordinates.
	public void rectangle(Rectangle r) {

		internalRect(this.getBrush(), r, true);
	}

	public void showImage() {

		// Closes the final segment, which covers every byte after the last mark. It stores −1 as
		// its index and no name length.
		segments.add(iStream.getCount() - prevSegmentEnd, -1, 0);
	}

	// Draws a rectangle with the current brush and pen, starting at the
	// specified coordinates, with rounded corners.
	public void roundRectangle(Rectangle r, int roundWidth, int roundHeight) {

		// For the moment we use a raw rectangle
		internalRect(this.getBrush(), r, true);
	}

	// IGNORED
	@Override
	public void cone(boolean vertical, int left, int top, int right, int bottom,
			int startZ, int endZ, boolean makeShadow, int conePercent) {
	}

	// IGNORED
	@Override
	public void sphere(int x0, int y0, int z0, int radius, boolean makeShadow) {
	}

	// IGNORED
	@Override
	public void sphere(int left, int top, int right, int bottom) {
	}

	// IGNORED
	@Override
	public void ellipse(int left, int top, int right, int bottom, boolean makeShadow) {
	}

	// Draws a vertical line joining y1 and y2
	public void verticalLine(int x1, int y1, int y2) {

		moveTo(x1, y1);
		lineTo(x1, y2);
	}
}
