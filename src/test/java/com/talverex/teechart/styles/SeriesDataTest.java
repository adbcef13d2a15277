/*
 * Checks how a series keeps its parallel lists in step: X and Y values, any extra value lists,
 * labels and colours. It covers sorted inserts, null points, deletes, sorts, serialization,
 * cloning, table data sources and moving a series between charts. TestSeries adds a third value
 * list and fills it through tempValue, which shows that every list takes a slot at whatever index
 * a point lands. Mark texts, pointers and marks are checked as painted and clicked in 2D and 3D. A
 * series built without a chart is enough for the pure data checks; only the drawing tests use a
 * TChart's chart.
 */
package com.talverex.teechart.styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talverex.teechart.Chart;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3DAWT;
import com.talverex.teechart.drawing.IGraphics3D;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class SeriesDataTest {

	/** A series with one extra value list and a pointer at each point. */
	static class TestSeries extends Series {
		/**
		 * Passing the series to ValueList's constructor makes it one of the series' value lists,
		 * so getValuesLists() has three entries.
		 */
		ValueList extra;
		SeriesPointer pointer;

		TestSeries(IBaseChart c) {
			super(c);
			extra = new ValueList(this, "Extra");
			pointer = new SeriesPointer(c, this);
		}

		/**
		 * tempValue must be set before add, because add places the new point and the extra value
		 * together at the index it picks.
		 */
		int add(double x, double y, double e, String label) {
			extra.tempValue = e;
			return add(x, y, label);
		}

		/**
		 * Draws the pointer at the point's screen position in the point's colour, so the drawing
		 * test can find it by pixel.
		 */
		public void drawValue(int index) {
			pointer.draw(calcXPos(index), calcYPos(index), getValueColor(index));
		}
	}

	private static double[] values(ValueList l) {
		// Only the first count entries belong to points, so just those are copied.
		double[] r = new double[l.count];
		System.arraycopy(l.value, 0, r, 0, l.count);
		return r;
	}

	private static BufferedImage paint(Chart c) {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics3DAWT g = (Graphics3DAWT) c.getGraphics3D();
		g.setGraphics(img.getGraphics());
		c.paint(g, new Rectangle(0, 0, 400, 300));
		return img;
	}

	@Test
	public void sortedInsertKeepsLabelsAndColoursWithTheirPoints() {
		Series s = new Line();
		// X is kept in ascending order by default, and add returns where the point landed: 5 goes
		// to 0, then 1 pushes it to 1, 3 goes between them, and a second 5 goes after the first,
		// at 3.
		assertEquals(0, s.add(5, 50, "five", Color.RED));
		assertEquals(0, s.add(1, 10, "one", Color.BLUE));
		assertEquals(1, s.add(3, 30, "three"));
		assertEquals(3, s.add(5, 55, "five again"));
		assertEquals("[1.0, 3.0, 5.0, 5.0]", java.util.Arrays.toString(values(s.getXValues())));
		assertEquals("[10.0, 30.0, 50.0, 55.0]", java.util.Arrays.toString(values(s.getYValues())));
		assertEquals("three", s.getLabels().getString(1));
		assertEquals("five again", s.getLabels().getString(3));
		// A point added without a colour reads Color.EMPTY, and an index past the end gives EMPTY
		// and an empty label instead of throwing.
		assertSame(Color.BLUE, s.getColors().getColor(0));
		assertSame(Color.EMPTY, s.getColors().getColor(1));
		assertSame(Color.RED, s.getColors().getColor(2));
		assertSame(Color.EMPTY, s.getColors().getColor(9));
		assertEquals("", s.getLabels().getString(9));

		s.getXValues().setOrder(ValueListOrder.DESCENDING);
		// In descending order 9 goes first and 0 lands after the five existing points, at index 5.
		assertEquals(0, s.add(9, 90));
		assertEquals(5, s.add(0, 0));
	}

	@Test
	public void nullPointsAreLeftOutOfStatistics() {
		Series s = new Line();
		s.add(-20);
		s.addNull();
		s.add(60);
		// The values left are -20, a null, 60 set to null, and 30. Min is -20, max is 30 and the
		// absolute total is 20 + 30 = 50; an empty list reports a maximum of 0.
		s.setNull(2);
		s.add(30);
		ValueList y = s.getYValues();
		assertTrue(s.isNull(1));
		assertEquals(-20, y.getMinimum(), 0);
		assertEquals(30, y.getMaximum(), 0);
		assertEquals(50, y.getTotalABS(), 0);
		assertEquals(-20, y.getFirst(), 0);
		assertEquals(30, y.getLast(), 0);
		assertEquals(0, new Line().getYValues().getMaximum(), 0);
	}

	@Test
	public void deleteShortensEveryListAndKeepsTheRestAligned() {
		TestSeries s = new TestSeries(null);
		for (int t = 0; t < 5; t++)
			s.add(t, 10 * t, 100 * t, "p" + t);
		s.getColors().setColor(3, Color.RED);
		// Removing point 1 shifts the rest down: the extra list 0, 100, 200, 300, 400 becomes 0,
		// 200, 300, 400, and the red colour moves from index 3 to 2.
		s.delete(1);
		assertEquals("[0.0, 200.0, 300.0, 400.0]", java.util.Arrays.toString(values(s.extra)));
		assertEquals("p2", s.getLabels().getString(1));
		assertSame(Color.RED, s.getColors().getColor(2));
		// This removes two points from index 1, leaving the points added first and last; with true
		// as the third argument their X values read 0 and 1, not 0 and 4.
		s.delete(1, 2, true);
		assertEquals(2, s.getCount());
		assertEquals("[0.0, 400.0]", java.util.Arrays.toString(values(s.extra)));
		assertEquals("[0.0, 1.0]", java.util.Arrays.toString(values(s.getXValues())));
		assertEquals("p4", s.getLabels().getString(1));

		// Labels that stop inside the deleted range lose their part of it.
		s.add(5, 50, 500, "p5");
		s.add(6, 60);
		// Removing three points from index 1 leaves only point 0, and index 1 must then read as an
		// empty label rather than one left behind.
		s.delete(1, 3, true);
		assertEquals("", s.getLabels().getString(1));
	}

	@Test
	public void sortingMovesWholePoints() {
		TestSeries s = new TestSeries(null);
		s.add(0, 30, 3, "C");
		s.add(1, 10, 1, "A");
		s.add(2, 20, 2, "B");
		s.getColors().setColor(0, Color.RED);
		// Sorting by label moves whole points: Y, extra and colour follow the labels, so red
		// leaves C's old index 0 for index 2. X reads 0, 1, 2 afterwards.
		s.sortByLabels();
		assertEquals("[10.0, 20.0, 30.0]", java.util.Arrays.toString(values(s.getYValues())));
		assertEquals("[1.0, 2.0, 3.0]", java.util.Arrays.toString(values(s.extra)));
		assertEquals("[0.0, 1.0, 2.0]", java.util.Arrays.toString(values(s.getXValues())));
		assertSame(Color.RED, s.getColors().getColor(2));

		// A descending sort on Y brings C, extra 3 and red back to index 0.
		s.getYValues().setOrder(ValueListOrder.DESCENDING);
		s.getYValues().sort();
		assertEquals("[3.0, 2.0, 1.0]", java.util.Arrays.toString(values(s.extra)));
		assertEquals("C", s.getLabels().getString(0));
		assertSame(Color.RED, s.getColors().getColor(0));
	}

	@Test
	public void markTextFollowsStyle() {
		Series s = new Line();
		s.add(20, "A");
		s.add(60);
		SeriesMarks m = s.getMarks();
		// Values 20 and 60 total 80, so point 0 is 20 / 80 = 25 %. Its label is "A" and its X is
		// 0.
		String[] expected = { "20", "25 %", "A", "A 25 %", "A 20", "25 % of 80", "A 25 % of 80", "0" };
		MarksStyle[] styles = { MarksStyle.VALUE, MarksStyle.PERCENT, MarksStyle.LABEL,
				MarksStyle.LABELPERCENT, MarksStyle.LABELVALUE, MarksStyle.PERCENTTOTAL,
				MarksStyle.LABELPERCENTTOTAL, MarksStyle.XVALUE };
		for (int t = 0; t < styles.length; t++) {
			m.setStyle(styles[t]);
			assertEquals(styles[t].toString(), expected[t], s.getMarkText(0));
		}
		m.setStyle(MarksStyle.LABEL);
		// Point 1 has no label, so the LABEL style falls back to its value, 60; XY with multi-line
		// puts X and Y on two lines.
		assertEquals("60", s.getMarkText(1));
		m.setStyle(MarksStyle.XY);
		m.setMultiLine(true);
		assertEquals("1\n60", s.getMarkText(1));
		// A draw-every of 0 is kept as 1.
		m.setDrawEvery(0);
		assertEquals(1, m.getDrawEvery());
	}

	@Test
	public void valueListsSurviveSerialization() throws Exception {
		TestSeries s = new TestSeries(null);
		s.add(0, 1, 2, "a");
		s.add(1, 3, 4, "b");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(s);
		TestSeries r = (TestSeries) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// After reading back, the series still has its X, Y and extra lists.
		assertEquals(3, r.getValuesLists().size());
		r.extra.tempValue = 6;
		// X 0.5 lands between the two saved points, so the extra value 6 goes to index 1: 2, 6, 4.
		r.add(0.5, 5);
		assertEquals("[2.0, 6.0, 4.0]", java.util.Arrays.toString(values(r.extra)));
	}

	@Test
	public void loadedSeriesKeepsTheOrderOfItsValueLists() {
		Chart c = new Chart();
		// The arguments are x, open, high, low, close. A clone turned back into a Candle must map
		// each list to the same place, or open, high and low would swap.
		new Candle(c).add(1, 10, 15, 5, 12);
		Candle s = (Candle) Chart.changeSeriesType(((Chart) c.clone()).getSeries(0), Candle.class);
		assertEquals(10, s.getOpenValues().getValue(0), 0);
		assertEquals(15, s.getHighValues().getValue(0), 0);
		assertEquals(5, s.getLowValues().getValue(0), 0);
	}

	@Test
	public void loadedSeriesKeepsItsPercentFormat() {
		Chart c = new Chart();
		Series s = new Line(c);
		s.add(1);
		s.add(3);
		s.setPercentFormat("000 %");
		s.getMarks().setStyle(MarksStyle.PERCENT);
		// Point 0 is 1 of a total of 4, so 25 %, printed as "025 %" by the pattern that the clone
		// must carry.
		assertEquals("025 %", ((Chart) c.clone()).getSeries(0).getMarkText(0));
	}

	@Test
	public void tableModelFillsValuesLabelsAndColours() {
		// Colours are given as RGB ints: 0xFF0000 red, 0x0000FF blue.
		DefaultTableModel table = new DefaultTableModel(new Object[][] {
				{ "x1", 4, 0xFF0000 }, { "x2", 7.5, 0x0000FF } },
				new Object[] { "Name", "Amount", "Colour" });
		Chart chart = new Chart();
		Series s = new Line(chart);
		assertTrue(chart.isValidDataSource(s, table));
		// The member "amount" matches the column "Amount" despite the case, and with no X member
		// each X becomes the row index, so row 1 has X 1.
		s.getYValues().setDataMember("amount");
		s.setLabelMember("Name");
		s.setColorMember("Colour");
		s.setDataSource(table);
		assertEquals(2, s.getCount());
		assertEquals(7.5, s.getYValues().getValue(1), 0);
		assertEquals(1, s.getXValues().getValue(1), 0);
		assertEquals("x2", s.getLabels().getString(1));
		assertEquals(java.awt.Color.BLUE.getRGB(), s.getValueColor(1).getRGB());
	}

	@Test
	public void seriesCollectionFollowsSeriesChart() {
		Chart a = new Chart(), b = new Chart();
		Series s1 = new Line(a), s2 = new Line(a);
		// moveSeriesTo puts s2 first; setChart then takes s1 out of a's list and into b's.
		a.moveSeriesTo(s2, 0);
		assertSame(s2, a.getSeries(0));
		s1.setChart(b);
		assertEquals(1, a.getSeriesCount());
		assertSame(s1, b.getSeries(0));
		assertTrue(b.getSeries().activeUseAxis());
	}

	@Test
	public void marksAndPointersAreDrawnWhereTheirPointsAre() {
		Chart c = new TChart().getChart();
		TestSeries s = new TestSeries(c);
		s.setColor(Color.RED);
		// Point 1 has the highest value, so its mark box must end above its pointer.
		s.add(0, 10, 0, "a");
		s.add(1, 30, 0, "b");
		s.add(2, 20, 0, "c");
		s.getMarks().setVisible(true);
		for (boolean view3D : new boolean[] { false, true }) {
			c.getAspect().setView3D(view3D);
			BufferedImage img = paint(c);
			IGraphics3D g = c.getGraphics3D();
			// The point is projected at the series' start depth; the +2 offset reads inside the
			// red pointer.
			Point p = g.calc3DPos(s.calcXPos(1), s.calcYPos(1), s.getStartZ());
			assertEquals(0xFF0000, img.getRGB(p.x + 2, p.y + 2) & 0xFFFFFF);
			SeriesMarksPosition pos = s.getMarks().getPositions().getPosition(1);
			Rectangle box = pos.getBounds();
			if (view3D)
				g.calcRect3D(box, s.getMarks().zPosition);
			assertTrue(box.y + box.height <= p.y);
			assertEquals(1, s.getMarks().clicked(new Point(box.x + 2, box.y + 2)));
			assertFalse(s.getMarks().clicked(new Point(p.x, p.y + 5)) == 1);
		}
	}

	@Test
	public void deletePastTheEndThrowsAndKeepsTheCount() {
		Series s = new Line();
		s.add(1);
		s.add(2);
		// Index 2 equals the count, and 7 lies past it; both must throw and leave both points in
		// place.
		for (int index : new int[] { 2, 7 })
			try {
				s.delete(index);
				fail("" + index);
			} catch (IndexOutOfBoundsException e) {
				assertEquals(2, s.getCount());
			}
	}

	@Test
	public void labelsStayWithTheirPointsWhenSomeAddsHaveNone() {
		Series s = new Bar();
		// In sorted order: 1 "A", 1.5 with no label, 2.5 "", 3 "C". Leaving a label out must not
		// pull C's label onto the point before it.
		s.add(1, 10, "A");
		s.add(3, 30, "C");
		s.add(2.5, 25, "");
		s.add(1.5, 15);
		assertEquals("", s.getLabels().getString(2));
		assertEquals("C", s.getLabels().getString(3));
		Series h = new HorizBar();
		// On a HorizBar the first point has no label and the second keeps its own.
		h.add(5);
		h.add(6, "six");
		assertEquals("", h.getLabels().getString(0));
		assertEquals("six", h.getLabels().getString(1));
	}
}
