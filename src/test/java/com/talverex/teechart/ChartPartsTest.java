/*
 * Drives a real Chart off-screen by painting it into 400 by 300 images and feeding it synthetic
 * mouse events. The assertions then read back the resulting layout, zoom and scroll ranges, paging
 * and printing. drag sends a press, one drag event and a release, which is the order the chart's
 * mouse handling expects.
 */
package com.talverex.teechart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.Graphics3DAWT;
import com.talverex.teechart.printer.Printer;
import com.talverex.teechart.styles.Series;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;

import org.junit.Test;

public class ChartPartsTest {

	/**
	 * A fresh chart for each test method, since JUnit builds a new instance per test.
	 */
	private final Chart chart = new TChart().getChart();

	/**
	 * Used only as the source of the synthetic events.
	 */
	private final JPanel source = new JPanel();

	/** A series of 11 points: x 0..10, y 0..100. */
	private Series series() {
		// An empty anonymous subclass, so the base Series is used as it stands.
		Series s = new Series(chart) {
		};
		for (int t = 0; t <= 10; t++)
			s.add(t, t * 10);
		return s;
	}

	private BufferedImage paint() {
		// Every paint lays the chart out again at the full 400 by 300 size.
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics3DAWT g = new Graphics3DAWT(chart);
		g.setGraphics(img.getGraphics());
		chart.paint(g, new Rectangle(0, 0, 400, 300));
		return img;
	}

	private MouseEvent mouse(int id, int x, int y, int button) {
		// The event has time 0, no modifiers, a click count of 1 and no popup trigger.
		return new MouseEvent(source, id, 0, 0, x, y, 1, false, button);
	}

	private void drag(int button, int x0, int y0, int x1, int y1) {
		chart.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, x0, y0, button));
		// The drag event is handed to mouseMoved, which handles drags too.
		chart.mouseMoved(mouse(MouseEvent.MOUSE_DRAGGED, x1, y1, button));
		chart.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, x1, y1, button));
	}

	@Test
	public void titlesAndPanelMarginsTakeTheirRoom() {
		chart.getAspect().setView3D(false);
		chart.getHeader().setText("Top line\nSecond line");
		chart.getFooter().setText("Foot");
		Panel panel = chart.getPanel();
		// In pixels, a top margin of 20 puts the header at y 20.
		panel.setMarginUnits(PanelMarginUnits.PIXELS);
		panel.setMarginTop(20);
		// With no outer bevel, nothing else is added to the margin.
		panel.getBevel().setOuter(BevelStyle.NONE);
		paint();

		Rectangle head = chart.getHeader().getShapeBounds();
		Rectangle foot = chart.getFooter().getShapeBounds();
		int top = chart.getChartRect().y;
		assertEquals(20, head.y);
		// The two-line header is expected to be twice the one-line footer's height less 4 pixels.
		assertEquals(2 * foot.height - 4, head.height);
		// The chart rectangle must lie between the titles.
		assertTrue(top >= head.getBottom());
		assertTrue(chart.getChartRect().getBottom() <= foot.y);
		assertTrue(chart.getHeader().clicked(new Point(head.x + 2, head.y + 2)));

		// Percent margins follow the chart size; a hidden title gives its room back.
		panel.setMarginUnits(PanelMarginUnits.PERCENT);
		panel.setMarginTop(10);
		chart.getHeader().setVisible(false);
		paint();
		// A top margin of 10 percent of 300 pixels is 30, and with the header hidden, the top
		// moves above its former place.
		assertTrue(chart.getChartRect().y >= 30 && chart.getChartRect().y < top - 20);
		// A hidden header no longer answers clicks at its old place.
		assertFalse(chart.getHeader().clicked(new Point(head.x + 2, head.y + 2)));
	}

	@Test
	public void zoomBoxSetsTheAxesAndUndoRestoresThem() {
		series();
		paint();
		Axis bottom = chart.getAxes().getBottom(), left = chart.getAxes().getLeft();
		// Pixels taken from the painted axes, so the drag box matches the values 2 to 6 and 20 to
		// 80.
		int x2 = bottom.calcXPosValue(2), x6 = bottom.calcXPosValue(6);
		int y80 = left.calcYPosValue(80), y20 = left.calcYPosValue(20);

		// A down-right drag with the left button is a zoom box.
		drag(MouseEvent.BUTTON1, x2, y80, x6, y20);
		assertTrue(chart.getZoom().getZoomed());
		assertFalse(chart.getZoom().getActive());
		assertEquals(2, bottom.getMinimum(), 0.1);
		assertEquals(6, bottom.getMaximum(), 0.1);
		assertEquals(20, left.getMinimum(), 1);
		assertEquals(80, left.getMaximum(), 1);
		// Zooming takes the axis off automatic scaling.
		assertFalse(bottom.getAutomatic());

		// Dragging up and left undoes the zoom.
		paint();
		// Dragging up and left zooms back out.
		drag(MouseEvent.BUTTON1, 300, 200, 100, 50);
		assertFalse(chart.getZoom().getZoomed());
		assertTrue(bottom.getAutomatic());
		// A paint is needed before the restored automatic range can be read.
		paint();
		assertEquals(0, bottom.getMinimum(), 0.01);
		assertEquals(10, bottom.getMaximum(), 0.01);

		// A box smaller than MinPixels does nothing.
		drag(MouseEvent.BUTTON1, x2, y80, x2 + 10, y80 + 10);
		assertFalse(chart.getZoom().getZoomed());
	}

	@Test
	public void verticalZoomKeepsTheHorizontalRange() {
		series();
		chart.getZoom().setDirection(ZoomDirections.VERTICAL);
		paint();
		Axis left = chart.getAxes().getLeft();
		// The box is only 10 pixels wide, yet the vertical zoom applies, and the bottom axis keeps
		// 0 to 10.
		drag(MouseEvent.BUTTON1, 200, left.calcYPosValue(90), 210, left.calcYPosValue(50));
		assertEquals(50, left.getMinimum(), 1);
		assertEquals(0, chart.getAxes().getBottom().getMinimum(), 0.1);
		assertEquals(10, chart.getAxes().getBottom().getMaximum(), 0.1);
	}

	@Test
	public void scrollMovesOnlyTheAllowedAxes() {
		series();
		chart.getPanning().setAllow(ScrollMode.HORIZONTAL);
		paint();
		Axis bottom = chart.getAxes().getBottom(), left = chart.getAxes().getLeft();
		// step is the axis span of 50 pixels at the current scale.
		double step = bottom.calcPosPoint(250) - bottom.calcPosPoint(200);

		// A right-button drag 50 pixels right and 50 up: only the bottom axis moves, by -step,
		// since dragging right brings lower values into view.
		drag(MouseEvent.BUTTON3, 200, 150, 250, 100);
		assertEquals(-step, bottom.getMinimum(), 0.01);
		assertEquals(10 - step, bottom.getMaximum(), 0.01);
		assertEquals(0, left.getMinimum(), 0.01);
		// Panning ends with the release.
		assertFalse(chart.getPanning().getActive());

		// undoZoom also undoes a scroll.
		chart.undoZoom();
		paint();
		assertEquals(0, bottom.getMinimum(), 0.01);
	}

	@Test
	public void pagingShowsTheCurrentPage() {
		Series s = new Series(chart) {
		};
		// 25 points, x 0 to 24.
		for (int t = 0; t < 25; t++)
			s.add(t, t);
		Page page = chart.getPage();
		page.setMaxPointsPerPage(10);
		// With 10 points a page there are 3 pages, so asking for page 9 leaves the current page at
		// 3.
		page.setCurrent(9);
		assertEquals(3, page.getCurrent());
		Axis bottom = chart.getAxes().getBottom();
		// The last page shows points 20 to 24 and scales to them.
		assertEquals(20, chart.getMinXValue(bottom), 0);
		assertEquals(24, chart.getMaxXValue(bottom), 0);
		page.setScaleLastPage(false);
		// Without last-page scaling, the maximum no longer stops at the last point, 24.
		assertEquals(28, chart.getMaxXValue(bottom), 0);
		page.setCurrent(2);
		// Page 2 holds x 10 to 19.
		assertEquals(19, chart.getMaxXValue(bottom), 0);
	}

	@Test
	public void printablePaintsThePageAreaOnly() throws Exception {
		// A yellow panel makes the printed area easy to tell from the black image.
		chart.getPanel().setColor(com.talverex.teechart.drawing.Color.YELLOW);
		Printer printer = chart.getPrinter();
		PageFormat page = new PageFormat();
		BufferedImage img = new BufferedImage(620, 800, BufferedImage.TYPE_INT_RGB);

		// There is only one page, so index 1 does not exist.
		assertEquals(Printable.NO_SUCH_PAGE, printer.print(img.getGraphics(), page, 1));
		assertEquals(Printable.PAGE_EXISTS, printer.print(img.getGraphics(), page, 0));
		// Both printing flags are off again after printing.
		assertFalse(printer.isPrinting || chart.getPrinting());

		Rectangle r = printer.getPageRect(page);
		assertEquals(chart.getPanel().getColor().getRGB(), img.getRGB(r.x + 1, r.y + r.height / 2));
		// Two pixels outside the page rectangle stay as the image's zero fill, read back as opaque
		// black.
		assertEquals(0xff000000, img.getRGB(r.x - 2, r.y + r.height / 2));
		assertEquals(0, chart.getChartBounds().width);
		int inner = chart.getChartRect().width;

		printer.setDetail(100);
		printer.print(img.getGraphics(), page, 0);
		// A higher detail lays out a chart rectangle nearly twice as wide or more.
		assertTrue(chart.getChartRect().width > 1.9 * inner);
		// The painting reaches the bottom right corner of the page.
		assertNotEquals(0xff000000, img.getRGB(r.getRight() - 2, r.getBottom() - 2));
	}

	@Test
	public void horizontalZoomLeavesTheVerticalScaleAutomatic() {
		Series s = series();
		chart.getZoom().setDirection(ZoomDirections.HORIZONTAL);
		paint();
		Axis bottom = chart.getAxes().getBottom(), left = chart.getAxes().getLeft();
		// Only the horizontal span of the box matters for a horizontal zoom.
		drag(MouseEvent.BUTTON1, bottom.calcXPosValue(2), 100, bottom.calcXPosValue(6), 110);
		assertEquals(2, bottom.getMinimum(), 0.1);
		s.add(11, 200);
		paint();
		// The left axis stays automatic, so a point added later at 200 stretches it.
		assertEquals(200, left.getMaximum(), 0);
	}
}
