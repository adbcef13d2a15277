/*
 * Draws with a Graphics3DAWT onto a 100 by 100 image filled white, then reads exact pixel colours
 * back. This checks how pen width and dashes, solid, gradient and transparent brushes, fonts,
 * pies, Béziers, spheres and arcs render. Pen and brush are also written through Java
 * serialisation and read back, and must keep their constant colours and image. The SVG and PDF
 * backends are checked by matching the path text and PDF operators they write.
 */
package com.talverex.teechart.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.exports.PDFData;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

/**
 * Pens, brushes, gradients, transparency and fonts drawn by Graphics3DAWT on an image and read
 * back from its pixels; arcs and pies also as the SVG and PDF backends write them.
 */
public class DrawingTest {

	private BufferedImage img;
	private Graphics3DAWT g;

	@Before
	public void setUp() {
		// The white fill gives undrawn pixels a known colour for the WHITE asserts.
		img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics gr = img.getGraphics();
		gr.setColor(java.awt.Color.WHITE);
		gr.fillRect(0, 0, 100, 100);
		g = new Graphics3DAWT();
		g.setGraphics(gr);
	}

	private java.awt.Color at(int x, int y) {
		return new java.awt.Color(img.getRGB(x, y));
	}

	/**
	 * Counts exact colour matches in the half-open box from (x0,y0) up to but not including
	 * (x1,y1).
	 */
	private int count(java.awt.Color c, int x0, int y0, int x1, int y1) {
		int n = 0;
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if (img.getRGB(x, y) == c.getRGB())
					n++;
		return n;
	}

	@Test
	public void penDrawsItsColourWidthAndDashes() {
		g.getPen().setColor(Color.RED);
		g.getPen().setWidth(5);
		g.line(10, 20, 90, 20);
		// A width of 5 centred on y = 20 covers rows 18 to 22; row 25 stays white.
		assertEquals(Color.RED, at(50, 18));
		assertEquals(Color.RED, at(50, 22));
		assertEquals(Color.WHITE, at(50, 25));

		g.getPen().setWidth(1);
		g.getPen().setStyle(DashStyle.DASH);
		g.line(10, 60, 90, 60);
		// Counts the single row y = 60 over x 10 to 89. A solid line would give 80, so a count
		// strictly between 30 and 80 shows gaps.
		int dashed = count(Color.RED, 10, 60, 90, 61);
		assertTrue("dashes leave gaps: " + dashed, dashed > 30 && dashed < 80);
	}

	@Test
	public void brushFillsSolidAndGradient() {
		g.getPen().setVisible(false);
		g.getBrush().setColor(Color.BLUE);
		g.rectangle(new Rectangle(0, 0, 50, 100));
		assertEquals(Color.BLUE, at(25, 50));

		Gradient gr = g.getBrush().getGradient();
		gr.setVisible(true);
		gr.setStartColor(Color.RED);
		gr.setEndColor(Color.BLUE);
		gr.setDirection(GradientDirection.VERTICAL);
		g.rectangle(new Rectangle(50, 0, 50, 100));
		// The vertical gradient runs red at the top to blue at the bottom; pixels one row from
		// each edge are within 15 of the pure colours.
		assertTrue(at(75, 1).getRed() > 240 && at(75, 1).getBlue() < 15);
		assertTrue(at(75, 98).getBlue() > 240 && at(75, 98).getRed() < 15);

		gr.setUseMiddle(true);
		gr.setMiddleColor(Color.LIME);
		g.rectangle(new Rectangle(50, 0, 50, 100));
		// With a middle colour the centre row is lime. The quarter row at y = 25 sits between red
		// and lime, so both red and green are above 100.
		assertTrue(at(75, 50).getGreen() > 240 && at(75, 50).getRed() < 15);
		assertTrue(at(75, 25).getRed() > 100 && at(75, 25).getGreen() > 100);
	}

	@Test
	public void transparencyBlendsWithWhatIsBelow() {
		g.getPen().setVisible(false);
		g.getBrush().setTransparency(50);
		g.getBrush().setColor(Color.BLACK);
		g.rectangle(new Rectangle(0, 0, 50, 50));
		// Fifty percent black over white leaves about half intensity, 127 within 2.
		assertEquals(127, at(25, 25).getRed(), 2);

		// Transparency 0 is fully opaque, so black replaces white exactly.
		g.getBrush().setTransparency(0);
		g.rectangle(new Rectangle(50, 50, 50, 50));
		assertEquals(Color.BLACK, at(75, 75));
	}

	@Test
	public void textIsWrittenInTheFontsColourAndSize() {
		g.getFont().setColor(Color.RED);
		g.getFont().setSize(10);
		int small = g.textWidth("WWW");
		g.getFont().setSize(24);
		g.getFont().setBold(true);
		// At size 24 bold the same text must be more than twice its size-10 width.
		assertTrue(g.textWidth("WWW") > 2 * small);
		g.textOut(5, 5, "WWW");
		assertTrue(count(Color.RED, 0, 0, 100, 40) > 50);
		// Text drawn at (5,5) in size 24 stays in the top 40 rows; none of it reaches y 50 or
		// below.
		assertEquals(0, count(Color.RED, 0, 50, 100, 100));
	}

	@Test
	public void penAndBrushSurviveSerialisation() throws Exception {
		// EMPTY and TRANSPARENT are checked with assertSame after reading, so they must come back
		// as the same constant instances, not equal copies.
		ChartPen pen = new ChartPen(Color.EMPTY);
		ChartBrush brush = new ChartBrush(null, Color.TRANSPARENT);
		// An ARGB image with one red pixel at (1,1) tests that the brush image survives
		// serialisation pixel for pixel.
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(1, 1, Color.RED.getRGB());
		brush.setImage(image);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(pen);
		out.writeObject(brush);
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertSame(Color.EMPTY, ((ChartPen) in.readObject()).getColor());
		ChartBrush read = (ChartBrush) in.readObject();
		assertSame(Color.TRANSPARENT, read.getColor());
		// TRANSPARENT counts as a null colour yet is not the empty colour.
		assertTrue(read.getColor().isNull() && !read.getColor().isEmpty());
		assertEquals(Color.RED.getRGB(), ((BufferedImage) read.getImage()).getRGB(1, 1));
	}

	@Test
	public void pieBetweenTwoPointsSweepsTheAngleBetweenThem() {
		g.getPen().setVisible(false);
		g.getBrush().setColor(Color.BLUE);
		// From straight up to straight left: a quarter of the circle.
		g.pie(0, 0, 100, 100, 50, 0, 0, 50);
		int filled = 0;
		for (Point p : new Point[] { new Point(30, 30), new Point(70, 30), new Point(30, 70), new Point(70, 70) })
			if (at(p.x, p.y).equals(Color.BLUE))
				filled++;
		assertEquals(1, filled);
		assertEquals(Color.BLUE, at(30, 30));
	}

	@Test
	public void beziersOfAnyCountReachTheirLastPoint() {
		g.getPen().setColor(Color.RED);
		// One curve from (10,90) to (90,90), then an even count ends with a line up to (90,10).
		g.drawBeziers(0, new Point[] { new Point(10, 90), new Point(50, 10), new Point(90, 90), new Point(90, 10) });
		assertEquals(Color.RED, at(50, 50));
		assertEquals(Color.RED, at(90, 50));
	}

	@Test
	public void rectFromPolygonSpansEveryPoint() {
		Rectangle r = g.rectFromPolygon(3, new Point[] { new Point(10, 10), new Point(0, 20), new Point(5, 0) });
		// Extremes are x 0..10 and y 0..20. Counting both ends gives width 11 and height 21.
		assertEquals(new java.awt.Rectangle(0, 0, 11, 21), r);
	}

	@Test
	public void sphereWithoutShadowAndWideDonutDraw() {
		g.getPen().setVisible(false);
		g.getBrush().setColor(Color.BLUE);
		g.sphere(0, 0, 40, 40);
		assertEquals(Color.BLUE, at(20, 20));

		// 300 degrees takes the most steps a pie has.
		g.pie(70, 70, 30, 30, 0, 0, 0, Math.toRadians(300), false, false, 50);
		assertEquals(Color.BLUE, at(70, 48));
		assertEquals(Color.WHITE, at(70, 70));
	}

	@Test
	public void imagesKeepTheirTransparencyWhenBuffered() {
		BufferedImage see = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
		// A fresh ARGB image is fully transparent, and its alpha byte must still be 0 after
		// buffering; an RGB source must stay without alpha.
		assertEquals(0, g.bufferedFrom(see, null).getRGB(0, 0) >>> 24);
		BufferedImage opaque = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		assertFalse(g.bufferedFrom(opaque, null).getColorModel().hasAlpha());
	}

	@Test
	public void svgArcsAndPiesFollowTheirEllipse() {
		g.getPen().setColor(Color.RED);
		// From the right end a quarter up, in the box at 20,20 sized 60 by 40.
		g.arc(new Rectangle(20, 20, 60, 40), 0, 90);
		assertEquals(Color.RED, at(80, 40));
		assertEquals(0, count(Color.RED, 0, 0, 100, 100) - count(Color.RED, 50, 20, 81, 41));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Graphics3DSVG svg = new Graphics3DSVG(out, null);
		svg.arc(new Rectangle(20, 20, 60, 40), 0, 90);
		svg.getBrush().setTransparency(80);
		svg.pie(0, 0, 100, 100, 0, 90);
		String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// SVG arc radii are half the box, 30 and 20. The pie path starts at the centre (50,50),
		// lines to (100,50), arcs to (50,0) and closes. Transparency 80 becomes fill-opacity 0.2.
		assertTrue(text, text.contains("<path d=\"M 80,40 A 30,20 0 0,0 50,20\""));
		assertTrue(text, text.contains(" d=\"M 50,50 L 100,50 A 50,50 0 0,0 50,0 Z\""));
		assertTrue(text, text.contains("fill-opacity=\"0.2"));
	}

	@Test
	public void pdfArcsStayOnTheirEllipse() {
		// Half circles from the right end, on a page of no height (centre at page y -50): up to
		// the top as on screen, or down to the bottom, then on to the left end.
		for (int sign = 1; sign >= -1; sign -= 2) {
			PDFData data = new PDFData();
			new Graphics3DPDF(data, new Chart()).pie(0, 0, 100, 100, 0, 180 * sign);
			String[] lines = new String(data.getStream().toByteArray(), StandardCharsets.ISO_8859_1)
					.split("\n");
			for (int i = 0; i < 2; i++) {
				String[] end = lines[3 + i].split(" ");
				assertEquals("c", end[6]);
				assertEquals(50 - 50 * i, Double.parseDouble(end[4]), 0.01);
				assertEquals(-50 + 50 * sign * (1 - i), Double.parseDouble(end[5]), 0.01);
			}
		}

		// A flat ellipse is squeezed about its own centre on the page.
		PDFData data = new PDFData();
		new Graphics3DPDF(data, new Chart()).pie(0, 0, 100, 50, 0, 90);
		String[] lines = new String(data.getStream().toByteArray(), StandardCharsets.ISO_8859_1)
				.split("\n");
		String[] cm = lines[2].split(" ");
		double centre = Double.parseDouble(lines[3].split(" ")[1]);
		assertEquals(centre, Double.parseDouble(cm[3]) * centre + Double.parseDouble(cm[5]), 0.01);
	}
}
