/*
 * Drives a TChart with AWT mouse events sent straight to the component. Results are read from
 * painted pixels, the component cursor, axis limits and counters in anonymous overrides. Each test
 * sets a size and paints into a 400 by 300 image before it reads the chart rectangle or hit-tests
 * a series, so those reads use the laid-out chart. The helpers build a left-button
 * press-drag-release gesture, plain moves, and a search for a pixel on the first series.
 */
package com.talverex.teechart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.examples.Example;
import com.talverex.teechart.styles.Bar;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.tools.Tool;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TChartTest {

	private static BufferedImage paint(TChart tChart) {
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		tChart.paint(image.getGraphics());
		return image;
	}

	/**
	 * Only exact RGB matches count, so blended or antialiased edge pixels are ignored; the scan
	 * returns at the first hit.
	 */
	private static boolean shows(BufferedImage image, java.awt.Color color) {
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == color.getRGB())
					return true;
		return false;
	}

	/**
	 * Press, one drag step and release at the end point. The release carries no modifier mask
	 * because no button is down any more.
	 */
	private static void drag(TChart tChart, int x0, int y0, int x1, int y1) {
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON1_DOWN_MASK, x0, y0, 1, false, MouseEvent.BUTTON1));
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_DRAGGED, 0,
				InputEvent.BUTTON1_DOWN_MASK, x1, y1, 0, false, MouseEvent.BUTTON1));
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_RELEASED, 0, 0, x1, y1,
				1, false, MouseEvent.BUTTON1));
	}

	private static void move(TChart tChart, Point p) {
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_MOVED, 0, 0, p.x, p.y, 0,
				false));
	}

	/** Paints the chart with a Hand cursor on its first series; returns a point on that series. */
	private static Point handOnFirstSeries(TChart tChart) {
		// Without a size the chart rectangle has no area and no series point could be found.
		tChart.setSize(400, 300);
		Series series = tChart.getChart().getSeries(0);
		series.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		paint(tChart);
		Rectangle r = tChart.getChart().getChartRect();
		// Scans the chart rectangle column by column and returns the first pixel where clicked
		// reports a point index other than -1. If there is none the test fails.
		for (int x = r.x; x < r.getRight(); x++)
			for (int y = r.y; y < r.getBottom(); y++)
				if (series.clicked(x, y) != -1)
					return new Point(x, y);
		throw new AssertionError("no point on the series");
	}

	@Test
	public void seriesCursorGoesAfterAScrollDragBegunOverIt() {
		TChart tChart = Example.createChart();
		Point on = handOnFirstSeries(tChart);
		move(tChart, on);
		assertEquals(Cursor.HAND_CURSOR, tChart.getCursor().getType());
		// A right-button gesture starting on the series, moved 5 pixels right and 5 up, stands for
		// a scroll drag begun over it.
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON3_DOWN_MASK, on.x, on.y, 1, false, MouseEvent.BUTTON3));
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_DRAGGED, 0,
				InputEvent.BUTTON3_DOWN_MASK, on.x + 5, on.y - 5, 0, false, MouseEvent.BUTTON3));
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_RELEASED, 0, 0, on.x + 5,
				on.y - 5, 1, false, MouseEvent.BUTTON3));
		// The corner (2,2) is off the series, so the hand cursor must be replaced by the default
		// there.
		move(tChart, new Point(2, 2));
		assertEquals(Cursor.DEFAULT_CURSOR, tChart.getCursor().getType());
	}

	@Test
	public void seriesCursorGoesOnAChartGivenWithSetChart() {
		TChart tChart = new TChart();
		Chart chart = new Chart();
		Bar bar = new Bar(chart);
		bar.add(1);
		bar.add(2);
		bar.add(3);
		tChart.setChart(chart);
		move(tChart, handOnFirstSeries(tChart));
		assertEquals(Cursor.HAND_CURSOR, tChart.getCursor().getType());
		move(tChart, new Point(2, 2));
		assertEquals(Cursor.DEFAULT_CURSOR, tChart.getCursor().getType());
	}

	@Test
	public void aPressOrAMoveReachesTheHostAndTheToolsOnce() {
		final int[] backgroundChecks = { 0 };
		// Counts checkBackground calls so the test can assert that one press reaches it exactly
		// once.
		TChart tChart = new TChart() {
			public void checkBackground(Chart sender, MouseEvent e) {
				backgroundChecks[0]++;
			}
		};
		Chart chart = tChart.getChart();
		new Bar(chart).add(1);
		final int[] toolMoves = { 0 };
		new Tool() {
			public Cursor mouseEvent(MouseEvent e, Cursor c) {
				// Only moves are counted, so the earlier press adds nothing and a single move must
				// give exactly 1.
				if (e.getID() == MouseEvent.MOUSE_MOVED)
					toolMoves[0]++;
				return c;
			}
		}.setChart(chart);
		// Zoom and panning are off so the press and move are not taken as the start of a zoom
		// rectangle or a scroll.
		chart.getZoom().setAllow(false);
		chart.getPanning().setAllow(ScrollMode.NONE);
		tChart.setSize(400, 300);
		paint(tChart);
		Rectangle r = chart.getChartRect();
		tChart.dispatchEvent(new MouseEvent(tChart, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON1_DOWN_MASK, r.x + 10, r.y + 10, 1, false, MouseEvent.BUTTON1));
		assertEquals(1, backgroundChecks[0]);
		move(tChart, new Point(r.x + 10, r.y + 10));
		assertEquals(1, toolMoves[0]);
	}

	@Test
	public void chartToolTipShowsItsText() {
		TChart tChart = new TChart();
		Chart chart = tChart.getChart();
		// ChartToolTip is an inner class, so it is created through the chart instance it belongs
		// to.
		Chart.ChartToolTip tip = chart.new ChartToolTip(chart);
		tip.setText("Tip");
		tip.show();
		assertEquals("Tip", tChart.getToolTipText());
	}

	@Test
	public void showsTheSeriesAndZoomsWithTheMouse() {
		TChart tChart = Example.createChart();
		tChart.setSize(400, 300);
		Chart chart = tChart.getChart();
		BufferedImage image = paint(tChart);
		assertTrue(shows(image, chart.getSeries(0).getColor()));
		assertTrue(shows(image, chart.getSeries(1).getColor()));

		Axis bottom = chart.getAxes().getBottom();
		double min = bottom.getMinimum(), max = bottom.getMaximum();
		Rectangle r = chart.getChartRect();
		// Dragging down and right, from a quarter to half of the chart rectangle, zooms in. With a
		// width of 200 that is from r.x+50 to r.x+100, and the bottom axis turns manual with a
		// narrower range.
		drag(tChart, r.x + r.width / 4, r.y + r.height / 4, r.x + r.width / 2, r.y + r.height / 2);
		assertFalse(bottom.getAutomatic());
		assertTrue(bottom.getMinimum() > min && bottom.getMaximum() < max);

		// The zoomed chart is painted first so the second drag works on the zoomed layout.
		paint(tChart);
		// The same drag reversed, up and left, unzooms. The axis goes back to automatic with the
		// first limits within 1e-9.
		drag(tChart, r.x + r.width / 2, r.y + r.height / 2, r.x + r.width / 4, r.y + r.height / 4);
		paint(tChart);
		assertTrue(bottom.getAutomatic());
		assertEquals(min, bottom.getMinimum(), 1e-9);
		assertEquals(max, bottom.getMaximum(), 1e-9);
	}

	@Test
	public void showsAChartReadFromATemplate() {
		TChart tChart = Example.createChart();
		tChart.setSize(400, 300);
		// The series colour is changed only on the clone; red in the painted image shows that
		// setChart made the clone the chart that is drawn.
		Chart copy = (Chart) tChart.getChart().clone();
		copy.getSeries(0).setColor(Color.RED);
		tChart.setChart(copy);
		assertTrue(shows(paint(tChart), Color.RED));
	}
}
