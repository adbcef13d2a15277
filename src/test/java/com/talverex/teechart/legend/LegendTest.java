/*
 * Checks the chart legend by adding series to one shared chart, painting it into a 400 by 300
 * image and then reading the legend back. The style it picks depends on how many series there are,
 * and the chart rectangle gives up room to the legend on the side it is aligned to. The text of
 * each item depends on the text style. Clicking a check box turns its series on and off. Legend
 * bounds and the chart rectangle exist only after a paint, so every test paints before it
 * measures, and paints again after any change that moves things.
 */
package com.talverex.teechart.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.Graphics3DAWT;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

public class LegendTest {

	/**
	 * JUnit makes a new instance for each test method, so each test starts from its own empty
	 * chart.
	 */
	private final Chart chart = new TChart().getChart();

	private Series series(String title, double... values) {
		// Built with the shared chart, which is how the legend comes to list it; the empty body is
		// just an anonymous subclass. Point t gets the label "p" + t, e.g. "p0" and "p1".
		Series s = new Series(chart) {
		};
		s.setTitle(title);
		for (int t = 0; t < values.length; t++)
			s.add(values[t], "p" + t);
		return s;
	}

	private void paint() {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics3DAWT g = new Graphics3DAWT(chart);
		g.setGraphics(img.getGraphics());
		chart.paint(g, new Rectangle(0, 0, 400, 300));
	}

	/** The point inside the legend's item at index. */
	private Point itemPoint(int index) {
		// Scans the legend's bounds row by row, every fourth pixel across, and stops at the first
		// pixel that clicked() maps to the index. It returns that spot moved two pixels right and
		// down, away from the item's edge. An AssertionError means no scanned pixel hit the item.
		Legend legend = chart.getLegend();
		Rectangle r = legend.getShapeBounds();
		for (int y = r.y; y < r.y + r.height; y++)
			for (int x = r.x; x < r.x + r.width; x += 4)
				if (legend.clicked(new Point(x, y)) == index)
					return new Point(x + 2, y + 2);
		throw new AssertionError("no item " + index);
	}

	@Test
	public void listsOneItemPerSeriesAndTakesItsRoom() {
		series("A", 1, 2);
		series("B", 3, 4);
		paint();
		Legend legend = chart.getLegend();
		// Two series give one item per series: the first and last item indices differ by 1, and
		// each item shows its series' title.
		assertEquals(LegendStyle.SERIES, legend.iLegendStyle);
		assertEquals(1, legend.getLastValue() - legend.getFirstValue());
		assertEquals("A", chart.formattedLegend(0));
		assertEquals("B", chart.formattedLegend(1));
		// The legend is on the right by default, so the plot area ends left of it; at BOTTOM it
		// ends above it.
		assertTrue(chart.getChartRect().getRight() < legend.getShapeBounds().x);
		assertEquals(1, legend.clicked(itemPoint(1)));

		legend.setAlignment(LegendAlignment.BOTTOM);
		paint();
		assertTrue(chart.getChartRect().getBottom() < legend.getShapeBounds().y);
	}

	@Test
	public void listsTheValuesOfOneSeriesInEachTextStyle() {
		Series s = series("A", 10, 30);
		paint();
		Legend legend = chart.getLegend();
		// With a single series the legend lists that series' points, indices 0 and 1.
		assertEquals(LegendStyle.VALUES, legend.iLegendStyle);
		assertEquals(1, legend.getLastValue());
		String sep = Language.getString("ColumnSeparator");
		// The default text shows the value, then the bundle's column separator, then the point
		// label; PLAIN shows only the label and RIGHTVALUE swaps the order.
		assertEquals("30" + sep + "p1", chart.formattedLegend(1));
		legend.setTextStyle(LegendTextStyle.PLAIN);
		assertEquals("p0", chart.formattedLegend(0));
		legend.setTextStyle(LegendTextStyle.RIGHTVALUE);
		assertEquals("p1" + sep + "30", chart.formattedLegend(1));
		legend.setTextStyle(LegendTextStyle.VALUE);
		assertEquals("10", chart.formattedValueLegend(s, 0));

		series("B", 5, 7);
		// LASTVALUES gives one item per series showing its last value, so item 1 is series B with
		// its last value, 7.
		legend.setLegendStyle(LegendStyle.LASTVALUES);
		assertEquals("7", chart.formattedLegend(1));
	}

	@Test
	public void checkBoxClickTogglesItsSeries() {
		Series a = series("A", 1, 2);
		series("B", 3, 4);
		chart.getLegend().setCheckBoxes(true);
		paint();
		Point p = itemPoint(0);
		click(p);
		assertFalse(a.getActive());
		paint();
		// The hidden series keeps its item, so the legend still ends at index 1 and the same point
		// can click it back on.
		assertEquals(1, chart.getLegend().getLastValue());
		click(p);
		assertTrue(a.getActive());
	}

	private void click(Point p) {
		// Sends a press and then a release at the same spot with the first button, as a real click
		// would.
		chart.mousePressed(new MouseEvent(new JPanel(), MouseEvent.MOUSE_PRESSED, 0,
				MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
		chart.mouseReleased(new MouseEvent(new JPanel(), MouseEvent.MOUSE_RELEASED, 0, 0, p.x,
				p.y, 1, false, MouseEvent.BUTTON1));
	}
}
