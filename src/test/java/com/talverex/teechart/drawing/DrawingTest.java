package com.talverex.teechart.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Rectangle;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Before;
import org.junit.Test;

/**
 * Pens, brushes, gradients, transparency and fonts drawn by Graphics3DAWT on an image and read
 * back from its pixels.
 */
public class DrawingTest {

	private BufferedImage img;
	private Graphics3DAWT g;

	@Before
	public void setUp() {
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
		assertEquals(Color.RED, at(50, 18));
		assertEquals(Color.RED, at(50, 22));
		assertEquals(Color.WHITE, at(50, 25));

		g.getPen().setWidth(1);
		g.getPen().setStyle(DashStyle.DASH);
		g.line(10, 60, 90, 60);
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
		assertTrue(at(75, 1).getRed() > 240 && at(75, 1).getBlue() < 15);
		assertTrue(at(75, 98).getBlue() > 240 && at(75, 98).getRed() < 15);

		gr.setUseMiddle(true);
		gr.setMiddleColor(Color.LIME);
		g.rectangle(new Rectangle(50, 0, 50, 100));
		assertTrue(at(75, 50).getGreen() > 240 && at(75, 50).getRed() < 15);
		assertTrue(at(75, 25).getRed() > 100 && at(75, 25).getGreen() > 100);
	}

	@Test
	public void transparencyBlendsWithWhatIsBelow() {
		g.getPen().setVisible(false);
		g.getBrush().setTransparency(50);
		g.getBrush().setColor(Color.BLACK);
		g.rectangle(new Rectangle(0, 0, 50, 50));
		assertEquals(127, at(25, 25).getRed(), 2);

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
		assertTrue(g.textWidth("WWW") > 2 * small);
		g.textOut(5, 5, "WWW");
		assertTrue(count(Color.RED, 0, 0, 100, 40) > 50);
		assertEquals(0, count(Color.RED, 0, 50, 100, 100));
	}

	@Test
	public void penAndBrushSurviveSerialisation() throws Exception {
		ChartPen pen = new ChartPen(Color.EMPTY);
		ChartBrush brush = new ChartBrush(null, Color.TRANSPARENT);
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
		assertEquals(new java.awt.Rectangle(0, 0, 11, 21), r);
	}
}
