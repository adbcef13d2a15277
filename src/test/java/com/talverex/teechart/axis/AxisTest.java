/*
 * Builds a 2D chart with no legend and one plain series of three points (0,10), (5,30) and
 * (10,20). The chart is painted into a 400 by 300 image through Graphics3DAWT. The tests check
 * automatic and fixed scales, value-to-pixel mapping both ways, label text and the room labels
 * take, scrolling limits, hit testing of the axis band, the depth axis in 3D, and label font size
 * under zoom. Positions and limits are read only after paint(), which lays the axes out.
 */
package com.talverex.teechart.axis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Chart;
import com.talverex.teechart.DateTime;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.Graphics3DAWT;
import com.talverex.teechart.styles.Series;

import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/**
 * Axis scales and the value-pixel mapping, seen through a chart painted to an image.
 */
public class AxisTest {

	private Chart chart;
	private Series series;
	private BufferedImage image;

	@Before
	public void setUp() {
		// Set before any TChart is created, so AWT runs without a display.
		System.setProperty("java.awt.headless", "true");
		chart = new TChart().getChart();
		chart.getAspect().setView3D(false);
		chart.getLegend().setVisible(false);
		// The empty anonymous subclass gives a concrete Series with nothing of its own, only the
		// three points added below.
		series = new Series(chart) {
		};
		series.add(0, 10);
		series.add(5, 30);
		series.add(10, 20);
	}

	private void paint() {
		image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics3DAWT g = new Graphics3DAWT(chart);
		g.setGraphics(image.getGraphics());
		chart.paint(g, new Rectangle(0, 0, 400, 300));
	}

	@Test
	public void automaticScaleMapsValuesInsideTheChart() {
		paint();
		Axis left = chart.getAxes().getLeft();
		// The automatic range is exactly the data extent: left 10 to 30 from the y values, bottom
		// up to 10 from the x values.
		assertEquals(10, left.getMinimum(), 0);
		assertEquals(30, left.getMaximum(), 0);
		assertEquals(10, chart.getAxes().getBottom().getMaximum(), 0);

		int top = left.calcYPosValue(30), bottom = left.calcYPosValue(10);
		// Screen y grows downwards, so the larger value 30 gets the smaller pixel.
		assertTrue(top < bottom);
		assertTrue(left.getStartPos() <= top && bottom <= left.getEndPos());
		// The tolerance is the value span of one pixel: 20 units over (bottom - top) pixels.
		assertEquals(20, left.calcPosPoint(left.calcYPosValue(20)), 20.0 / (bottom - top));
		assertEquals(left.calcYPosValue(20), left.calcPosValue(20));

		// The axis line is drawn where getPosition says.
		Axis b = chart.getAxes().getBottom();
		// The mask drops the alpha byte. The pixel mid-way along the bottom axis at its position
		// must be dark, below 0x404040 per channel group.
		int rgb = image.getRGB((b.getStartPos() + b.getEndPos()) / 2, b.getPosition()) & 0xFFFFFF;
		assertTrue(rgb < 0x404040);
	}

	@Test
	public void labelsAndTitleTakeRoomLeftOfTheChart() {
		Axis left = chart.getAxes().getLeft();
		left.getLabels().setVisible(false);
		left.getTicks().setVisible(false);
		paint();
		// Three paints: bare axis, then labels, then labels and title. Each addition must push the
		// axis and the chart rectangle's left edge further right.
		int bare = left.getPosition();
		left.getLabels().setVisible(true);
		paint();
		int withLabels = left.getPosition();
		left.getTitle().setText("Sales");
		paint();
		assertTrue(withLabels > bare);
		assertTrue(left.getPosition() > withLabels);
		assertEquals(chart.getChartRect().x, left.getPosition());
	}

	@Test
	public void fixedInvertedScaleRunsBackwards() {
		Axis bottom = chart.getAxes().getBottom();
		// Arguments come in high-then-low order, yet the asserts expect minimum 0 and maximum 100.
		// Inverted puts 0 at the end position and 100 at the start.
		bottom.setMinMax(100, 0);
		bottom.setInverted(true);
		paint();
		assertFalse(bottom.getAutomatic());
		assertEquals(0, bottom.getMinimum(), 0);
		assertEquals(100, bottom.getMaximum(), 0);
		assertEquals(bottom.getEndPos(), bottom.calcXPosValue(0));
		assertEquals(bottom.getStartPos(), bottom.calcXPosValue(100));
		assertEquals(100, bottom.calcPosPoint(bottom.getStartPos()), 1e-9);
		// A size of 100 units spans the whole axis length, because the axis runs over exactly 100
		// units.
		assertEquals(bottom.getEndPos() - bottom.getStartPos(), bottom.calcSizeValue(100));
	}

	@Test
	public void dateTimeLabelsTakeAFormatFromTheRange() {
		series.clear();
		series.getXValues().setDateTime(true);
		double day = new DateTime(2020, 1, 1).toDouble();
		series.add(day, 1);
		series.add(day + 10, 2);
		paint();
		Axis bottom = chart.getAxes().getBottom();
		assertTrue(bottom.isDateTime());
		// Over a ten-day range labels show day/month, so day + 4, 2020-01-05, reads "05/01".
		assertEquals("05/01", bottom.getLabels().labelValue(day + 4));

		// Narrowing to a quarter day switches labels to hours and minutes, so day + 0.25 reads
		// "06:00". The left axis is not date-time and labels 0 as "0".
		bottom.setMinMax(day, day + 0.25);
		paint();
		assertEquals("06:00", bottom.getLabels().labelValue(day + 0.25));
		assertEquals("0", chart.getAxes().getLeft().getLabels().labelValue(0));
	}

	@Test
	public void textLabelsComeFromTheSeries() {
		// One text label on point 1 is enough for the bottom axis to take TEXT style. The left
		// axis keeps VALUE.
		series.getLabels().setString(1, "May");
		paint();
		assertSame(AxisLabelStyle.TEXT, chart.getAxes().getBottom().calcLabelStyle());
		assertSame(AxisLabelStyle.VALUE, chart.getAxes().getLeft().calcLabelStyle());
	}

	@Test
	public void scrollStopsAtTheDataWhenChecked() {
		Axis bottom = chart.getAxes().getBottom();
		bottom.setMinMax(0, 5);
		// A checked scroll of 10 from 0..5 stops where the data ends at x = 10, giving 5..10. The
		// unchecked scroll of 10 then moves freely to end at 20.
		bottom.scroll(10, true);
		assertEquals(5, bottom.getMinimum(), 0);
		assertEquals(10, bottom.getMaximum(), 0);
		bottom.scroll(10, false);
		assertEquals(20, bottom.getMaximum(), 0);
	}

	@Test
	public void clickedOnlyOnTheAxisBand() {
		paint();
		Axis bottom = chart.getAxes().getBottom();
		int x = (bottom.getStartPos() + bottom.getEndPos()) / 2;
		// Five pixels below the axis line is on its band. Forty pixels above lies in the plot area
		// and hits neither the bottom nor the left axis.
		assertTrue(bottom.clicked(new Point(x, bottom.getPosition() + 5)));
		assertFalse(bottom.clicked(new Point(x, bottom.getPosition() - 40)));
		assertFalse(chart.getAxes().getLeft().clicked(new Point(x, bottom.getPosition() - 40)));
	}

	@Test
	public void depthAxisSpansTheSeriesSlotsIn3D() {
		chart.getAspect().setView3D(true);
		Axis depth = chart.getAxes().getDepth();
		depth.setVisible(true);
		paint();
		assertSame(AxisLabelStyle.TEXT, depth.calcLabelStyle());
		// The single series occupies depth slot 0, so the axis runs from -0.5 to 0.5, mapped from
		// pixel 0 to width3D.
		assertEquals(-0.5, depth.getMinimum(), 0);
		assertEquals(0, depth.calcPosValue(-0.5));
		assertEquals(chart.getAspect().width3D, depth.calcPosValue(0.5));
	}

	@Test
	public void zoomedLabelsKeepOneSize() {
		chart.getAspect().setView3D(true);
		chart.getAspect().setZoom(70);
		// Collects the font size of every numeric label drawn; the pattern keeps only strings made
		// of digits, dots and commas.
		final java.util.Set<Integer> sizes = new java.util.HashSet<Integer>();
		image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics3DAWT g = new Graphics3DAWT(chart) {
			public void textOut(int x, int y, String text) {
				if (text.matches("[0-9.,]+"))
					sizes.add(getFont().getSize());
				super.textOut(x, y, text);
			}
		};
		g.setGraphics(image.getGraphics());
		chart.paint(g, new Rectangle(0, 0, 400, 300));
		// One distinct size means the 70 percent 3D zoom drew every numeric label at the same
		// size.
		assertEquals(1, sizes.size());
	}
}
