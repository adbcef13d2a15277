/*
 * Checks the Cartesian series types the way the gallery makes them: each one is looked up in
 * Utils.seriesTypesOf, created on a fresh chart, painted into a 500 by 400 image and then probed
 * by pixel colour and by clicked(). Screen positions come from calcXPos, calcYPos and their value
 * forms, read after a paint because paint sets up the axes. In 3D they are projected through
 * calc3DPos over the series' depth. Later tests each build a small data set to pin down one
 * behaviour: bar stacking, Box statistics, Candle colours, Error ranges, FastLine null gaps,
 * ImageBar fill, Line clicks, paging and the edges of Gantt bars.
 */
package com.talverex.teechart.styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.misc.Utils;

import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class CartesianSeriesTest {

	/**
	 * Every class here must be in the gallery list, or create fails its assertion.
	 */
	private static final Class[] TYPES = { Line.class, Points.class, Area.class, FastLine.class,
			HorizLine.class, Bar.class, HorizBar.class, HorizArea.class, LinePoint.class,
			BarJoin.class, Histogram.class, Bubble.class, Arrow.class, Shape.class, Gantt.class,
			Candle.class, Volume.class, HighLow.class, Error.class, ErrorBar.class, Box.class,
			HorizBox.class, Bezier.class, ImageBar.class };

	private static Chart chart(boolean is3D) {
		Chart c = new TChart().getChart();
		c.getAspect().setView3D(is3D);
		return c;
	}

	/** Creates a series the way the gallery does: its class from the gallery's list. */
	private static Series create(Chart c, Class type) throws Exception {
		// seriesTypesIndex gives a negative index for a class the gallery does not list; the
		// assertion message then names the class.
		int index = Utils.seriesTypesIndex(type);
		assertTrue(type.getName(), index >= 0);
		return Series.createNewSeries(c, Utils.seriesTypesOf[index], null);
	}

	private static BufferedImage paint(Chart c) {
		BufferedImage image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
		IGraphics3D g = c.getGraphics3D();
		g.setGraphics(image.getGraphics());
		c.paint(g, 500, 400);
		return image;
	}

	/** Where color shows within 3 pixels of x, y anywhere along the series' depth, or null. */
	private static Point find(BufferedImage image, Series s, int x, int y, java.awt.Color color) {
		IGraphics3D g = s.getChart().getGraphics3D();
		for (int z = s.getStartZ(); z <= s.getEndZ(); z++) {
			Point p = g.calc3DPos(x, y, z);
			for (int dx = -3; dx <= 3; dx++)
				for (int dy = -3; dy <= 3; dy++)
					if (image.getRGB(p.x + dx, p.y + dy) == color.getRGB())
						return new Point(p.x + dx, p.y + dy);
		}
		return null;
	}

	/** The point of the largest value, away from the ends where the chart's frame is drawn. */
	private static int largest(Series s) {
		// With more than two points the first and last are skipped: for values 9, 2, 7, 3 the scan
		// covers indices 1 and 2 and returns 2. With one or two points it scans them all.
		int res = s.getCount() > 2 ? 1 : 0;
		for (int t = res; t < s.getCount() - res; t++)
			if (s.getMandatory().value[t] > s.getMandatory().value[res])
				res = t;
		return res;
	}

	/** True when a line of the (black) pen passes within a pixel above or below x, y. */
	private static boolean black(BufferedImage image, int x, int y) {
		// Checks rows y - 1, y and y + 1 so that a one-pixel rounding of the line's position does
		// not matter.
		for (int dy = -1; dy <= 1; dy++)
			if (image.getRGB(x, y + dy) == Color.BLACK.getRGB())
				return true;
		return false;
	}

	@Test
	public void eachTypeDrawsItsPointsAndMarksIn2DAnd3D() throws Exception {
		// d is 0 for 2D and 1 for 3D, so every type is painted both ways.
		for (Class type : TYPES)
			for (int d = 0; d < 2; d++) {
				Chart c = chart(d == 1);
				Series s = create(c, type);
				s.fillSampleValues();
				s.setColorEach(false);
				assertFalse(s.getDescription().startsWith("!"));
				int i = largest(s);
				// The down-close colour is set to the series colour, so a falling candle at the
				// chosen point shows the colour being searched for.
				if (s instanceof Candle) {
					((Candle) s).setStyle(CandleStyle.OPENCLOSE);
					((Candle) s).setDownCloseColor(s.getColor());
				}
				BufferedImage image = paint(c);
				java.awt.Color color = s.getValueColor(i);
				String what = type.getSimpleName() + (d == 1 ? " 3D" : " 2D");
				int x = s.calcXPos(i), y = s.calcYPos(i);
				Point p = find(image, s, x, y, color);
				// The mean is summed as value / count, e.g. 2, 4, 6 gives 4. It is the fallback
				// place to look for the fill colour.
				double mean = 0;
				for (int t = 0; t < s.getCount(); t++)
					mean += s.getMandatory().value[t] / s.getCount();
				if (p == null) // inside the bar, area or box, at the mean value
					p = s.getYMandatory() ? find(image, s, x, s.calcYPosValue(mean), color)
							: find(image, s, s.calcXPosValue(mean), y, color);
				assertNotNull(what, p);
				// The click is checked only in 2D, where p is a plain screen position.
				if (d == 0)
					assertNotEquals(what, -1, s.clicked(p.x, p.y));

				s.getMarks().setVisible(true);
				paint(c);
				// Positions are read again after this paint rather than reusing x and y, since
				// making the marks visible comes with a new paint. The mark's arrow must start at
				// the point itself.
				SeriesMarksPosition m = s.getMarks().getPositions().getPosition(i);
				assertNotNull(what, m);
				assertEquals(what, new Point(s.calcXPos(i), s.calcYPos(i)), m.arrowFrom);
			}
	}

	@Test
	public void barsStandSideBySideOrStack() throws Exception {
		Chart c = chart(false);
		Bar a = (Bar) create(c, Bar.class), b = (Bar) create(c, Bar.class);
		a.add(0, 10);
		a.add(1, 20);
		b.add(0, 30);
		b.add(1, 60);
		paint(c);
		// Unstacked bars at the same x stand side by side, so a's first bar ends at or before b's
		// starts, and the value axis starts at 0.
		Rectangle ra = a.barBounds(0), rb = b.barBounds(0);
		assertTrue(ra.getRight() <= rb.x);
		assertEquals(0, c.getAxes().getLeft().getMinimum(), 0);

		a.setStacked(CustomStack.STACK);
		b.setStacked(CustomStack.STACK);
		paint(c);
		// Stacked, b sits on a: at index 1 its top is 20 + 60 = 80, and its bar's bottom meets a's
		// bar top.
		assertEquals(80, b.getMaxYValue(), 0);
		assertEquals(a.barBounds(1).y, b.barBounds(1).getBottom());
		assertEquals(a.calcYPosValue(80), b.calcYPos(1));

		a.setStacked(CustomStack.STACK100);
		b.setStacked(CustomStack.STACK100);
		paint(c);
		assertEquals(100, b.getMaxYValue(), 1e-9);
		// In STACK100 each x sums to 100: at index 0, a's 10 out of 10 + 30 is 25.
		assertEquals(a.calcYPosValue(25), a.calcYPos(0));
	}

	@Test
	public void pointsAndAreasStackOverTheSeriesBefore() throws Exception {
		Chart c = chart(false);
		Points a = (Points) create(c, Points.class), b = (Points) create(c, Points.class);
		Area area = (Area) create(c, Area.class);
		a.add(0, 5);
		b.add(0, 7);
		area.add(0, 3);
		// Only b stacks, so its point stands at 5 + 7 = 12; the area, added last and not stacked,
		// reports a minimum of 0 below its only value, 3.
		b.setStacked(CustomStack.STACK);
		paint(c);
		assertEquals(12, b.getMaxYValue(), 0);
		assertEquals(b.calcYPosValue(12), b.calcYPos(0));
		assertEquals(0, area.getMinYValue(), 0);
	}

	@Test
	public void boxTakesQuartilesWhiskersAndOutliersFromTheSamples() throws Exception {
		Chart c = chart(false);
		Box box = (Box) create(c, Box.class);
		// Samples 1 to 9 and then 30. The median of ten samples is the mean of the fifth and
		// sixth, (5 + 6) / 2 = 5.5. The quartiles 3.25 and 7.75 lie a quarter of the way from 3 to
		// 4 and three quarters of the way from 7 to 8. The whiskers stop at 1 and 9, and 30 is
		// left out as point 9.
		for (int v = 1; v <= 9; v++)
			box.add(v);
		box.add(30);
		box.getMarks().setVisible(false);
		BufferedImage image = paint(c);
		// w is the pointer's horizontal size, so x + w / 4 falls under both the box and the caps,
		// and x + 3w / 4 only under the box; with w = 8 these are x + 2 and x + 6.
		int x = box.calcXPos(0), w = box.getPointer().getHorizSize();
		// The box's edges (the quartiles) and the median line span the whole box ...
		for (double v : new double[] { 3.25, 5.5, 7.75 })
			assertTrue("" + v, black(image, x + w * 3 / 4, box.calcYPosValue(v)));
		// ... the whisker caps, at the furthest samples within the fences, half of it.
		for (double v : new double[] { 1, 9 }) {
			assertTrue("" + v, black(image, x + w / 4, box.calcYPosValue(v)));
			assertFalse("" + v, black(image, x + w * 3 / 4, box.calcYPosValue(v)));
		}
		// The outlier is drawn in the box's colour at its own position, and a click there returns
		// its index, 9.
		assertNotNull(find(image, box, box.calcXPos(9), box.calcYPos(9), box.getColor()));
		assertEquals(9, box.clicked(box.calcXPos(9), box.calcYPos(9)));
	}

	@Test
	public void candleBodiesTakeTheUpOrDownColour() throws Exception {
		Chart c = chart(false);
		Candle s = (Candle) create(c, Candle.class);
		s.clear();
		// The arguments are x, open, high, low, close: the first candle rises from 100 to 150 and
		// the second falls from 150 to 100. Value 125 lies inside both bodies.
		s.add(1, 100, 160, 40, 150);
		s.add(2, 150, 160, 40, 100);
		BufferedImage image = paint(c);
		int y = s.calcYPosValue(125);
		// The rising candle: a white body in a black outline.
		assertEquals(Color.WHITE.getRGB(), image.getRGB(s.calcXPos(0), y));
		assertEquals(Color.BLACK.getRGB(), image.getRGB(s.calcXPos(0) - 3, y));
		assertEquals(Color.RED.getRGB(), image.getRGB(s.calcXPos(1), y));
		// The wicks, not the bodies, set the range: from low 40 to high 160.
		assertEquals(160, s.getMaxYValue(), 0);
		assertEquals(40, s.getMinYValue(), 0);
	}

	@Test
	public void errorsWidenTheAxisAndDrawTheirWhiskers() throws Exception {
		Error e = (Error) create(chart(false), Error.class);
		e.clear();
		// Each point is x, value, error: 50 ± 20 spans 30 to 70 and 80 ± 10 spans 70 to 90, which
		// gives the range 30 to 90. The TOP style keeps only the upper whisker, so the minimum
		// becomes the value 50.
		e.add(0, 50, 20);
		e.add(1, 80, 10);
		assertEquals(30, e.getMinYValue(), 0);
		assertEquals(90, e.getMaxYValue(), 0);
		e.setErrorStyle(ErrorStyle.TOP);
		assertEquals(50, e.getMinYValue(), 0);

		Chart c = chart(false);
		ErrorBar s = (ErrorBar) create(c, ErrorBar.class);
		s.clear();
		s.add(0, 50, 20);
		s.getErrorPen().setColor(Color.BLUE);
		BufferedImage image = paint(c);
		// 65 lies between the value 50 and its top 70, on the whisker drawn with the blue error
		// pen.
		assertEquals(Color.BLUE.getRGB(), image.getRGB(s.calcXPos(0), s.calcYPosValue(65)));
	}

	@Test
	public void fastLineBreaksAtNullsUnlessIgnored() throws Exception {
		Chart c = chart(false);
		FastLine s = (FastLine) create(c, FastLine.class);
		s.clear();
		s.add(0, 15);
		s.addNullXY(1, 15);
		s.add(2, 15);
		s.add(3, 20);
		s.add(4, 10);
		paint(c);
		// Points 0 and 2 are both at 15 with a null point between them, so the midpoint at y 15
		// lies on the joining line when nulls are ignored and is left blank when they are not.
		Point mid = new Point((s.calcXPos(0) + s.calcXPos(2)) / 2, s.calcYPos(0));
		assertEquals(s.getColor().getRGB(), paint(c).getRGB(mid.x, mid.y));
		s.setIgnoreNulls(false);
		assertNotEquals(s.getColor().getRGB(), paint(c).getRGB(mid.x, mid.y));
		s.setStairs(true);
		// In stairs mode the line goes across at point 2's height to point 3's x before rising, so
		// the pixel at point 3's x and point 2's y is on the line.
		assertEquals(s.getColor().getRGB(), paint(c).getRGB(s.calcXPos(3), s.calcYPos(2)));
	}

	@Test
	public void imageBarFillsItsBarsWithTheImage() throws Exception {
		Chart c = chart(false);
		ImageBar s = (ImageBar) create(c, ImageBar.class);
		s.add(0, 100);
		s.add(1, 50);
		// An 8 by 8 picture filled with blue; value 50 lies inside the bar of height 100, so that
		// pixel comes from the picture.
		BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = picture.getGraphics();
		g.setColor(Color.BLUE);
		g.fillRect(0, 0, 8, 8);
		s.setImage(picture);
		BufferedImage image = paint(c);
		assertEquals(Color.BLUE.getRGB(), image.getRGB(s.calcXPos(0), s.calcYPosValue(50)));
	}

	@Test
	public void aClickOnALinePointGivesThatPoint() throws Exception {
		Chart c = chart(false);
		Series s = create(c, Line.class);
		s.clear();
		// Values 0, 50, 20, 50 make a zigzag, so each point sits where two segments meet and must
		// still resolve to itself, not to a segment's other end.
		for (int t = 0; t < 4; t++)
			s.add(t, t % 2 == 0 ? 10 * t : 50);
		paint(c);
		for (int t = 0; t < 4; t++)
			assertEquals(t, s.clicked(s.calcXPos(t), s.calcYPos(t)));
	}

	@Test
	public void theShortLastPageShowsOnlyItsOwnBars() throws Exception {
		Chart c = chart(false);
		Series s = create(c, Bar.class);
		s.clear();
		for (int t = 0; t < 20; t++)
			s.add(t, 10 + t, "P" + t);
		// With 6 points per page, pages hold points 0-5, 6-11, 12-17 and 18-19, so page 4 is the
		// short last page and starts at 3 * 6 = 18.
		c.getPage().setMaxPointsPerPage(6);
		c.getPage().setCurrent(4);
		paint(c);
		assertEquals(18, s.getFirstVisible());
	}

	@Test
	public void ganttBarsAtTheEndRowsAreWhole() throws Exception {
		Chart c = chart(false);
		Gantt s = (Gantt) create(c, Gantt.class);
		s.clear();
		s.setColorEach(false);
		s.getPointer().setVisible(false);
		// Each bar is start, end, row, label: "a" runs 0 to 4 on row 0 and "b" runs 2 to 6 on row
		// 1. The probes at x = 2 and x = 4 fall inside both of them.
		s.add(0, 4, 0, "a");
		s.add(2, 6, 1, "b");
		BufferedImage image = paint(c);
		int v = s.getPointer().getVertSize();
		// The fill's first and last rows, inside the pen.
		for (int t = 0; t < 2; t++)
			for (int dy : new int[] { 1 - v, v - 2 })
				assertEquals(t + " " + dy, s.getColor().getRGB(),
						image.getRGB(s.calcXPosValue(t * 2 + 2), s.calcYPos(t) + dy));
	}
}
