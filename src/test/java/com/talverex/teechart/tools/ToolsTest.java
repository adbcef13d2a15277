/*
 * Tests chart tools on a 400×300 chart with the 3D view off. Each test attaches tools and series
 * to the shared chart, paints it into an image and sends simulated mouse events. It then checks
 * pixel colours, series values, axis ranges or cursor types. Each test paints once before reading
 * axis or series pixel positions, so coordinates come from a laid-out chart. Pixel checks mostly
 * compare colour counts in a rectangle against an earlier image, so pixels that were already that
 * colour cancel out.
 */
package com.talverex.teechart.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.functions.Add;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.Gantt;
import com.talverex.teechart.styles.Line;
import com.talverex.teechart.styles.Pie;
import com.talverex.teechart.styles.Points;
import com.talverex.teechart.styles.SeriesMarksPosition;
import com.talverex.teechart.styles.Surface;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ToolsTest {

	/**
	 * JUnit 4 makes a new instance for every test, so each test starts with a fresh host, chart
	 * and tool list.
	 */
	private final TChart host = new TChart();
	private final Chart chart = host.getChart();

	public ToolsTest() {
		// Matches the 400×300 rectangle and image used by paint().
		host.setSize(400, 300);
		// Only the rotate and grid-transpose tests turn the 3D view back on.
		chart.getAspect().setView3D(false);
	}

	/** Points at x 1..4, y 10, 30, 20, 40, labelled a..d. */
	private Points points() {
		Points p = new Points(chart);
		p.add(1, 10, "a");
		p.add(2, 30, "b");
		p.add(3, 20, "c");
		p.add(4, 40, "d");
		return p;
	}

	/**
	 * Each call returns a new image, so an earlier image stays available for before/after
	 * comparisons.
	 */
	private BufferedImage paint() {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		IGraphics3D g = chart.getGraphics3D();
		g.setGraphics(img.getGraphics());
		chart.paint(g, new Rectangle(0, 0, 400, 300));
		return img;
	}

	private MouseEvent mouse(int id, int x, int y) {
		// Click count 1, button 1, no modifiers and timestamp 0; only the id and position vary.
		return new MouseEvent(host, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	private void move(int x, int y) {
		chart.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, x, y));
	}

	private void drag(int x0, int y0, int x1, int y1) {
		chart.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, x0, y0));
		// The drag event goes through mouseMoved, the same entry point as a plain move; only its
		// id marks it as a drag.
		chart.mouseMoved(mouse(MouseEvent.MOUSE_DRAGGED, x1, y1));
		chart.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, x1, y1));
	}

	/** How many pixels of a colour lie in a rectangle of the image. */
	private static int count(BufferedImage img, java.awt.Rectangle r, java.awt.Color c) {
		int n = 0;
		// Both bounds are inclusive and clipped to the image, so a zero-width rectangle such as
		// (x, 40, 0, 220) covers one column of 221 pixels; alpha is masked off on both sides.
		for (int x = Math.max(0, r.x); x <= Math.min(img.getWidth() - 1, r.x + r.width); x++)
			for (int y = Math.max(0, r.y); y <= Math.min(img.getHeight() - 1, r.y + r.height); y++)
				if ((img.getRGB(x, y) & 0xffffff) == (c.getRGB() & 0xffffff))
					n++;
		return n;
	}

	@Test
	public void toolsJoinTheChartAndSurviveATemplate() throws Exception {
		// Every registered tool type must build with its no-arg constructor and give description
		// and summary text that does not start with "!".
		for (int t = 0; t < Utils.TOOLTYPESCOUNT; t++) {
			Tool tool = (Tool) Utils.toolTypesOf[t].newInstance();
			assertFalse(tool.getDescription().startsWith("!"));
			assertFalse(tool.getSummary().startsWith("!"));
			assertNotNull(tool.getBitmapEditor());
		}
		// setChart and getTools().add are two ways to attach a tool; both count toward the tool
		// list size of 2.
		Annotation a = new Annotation();
		a.setText("Note");
		a.setChart(chart);
		ColorLine line = new ColorLine();
		chart.getTools().add(line);
		assertSame(chart, line.getChart());
		assertEquals(2, chart.getTools().size());

		// The clone holds its own copies of the tools, bound to the copy, with the annotation text
		// kept.
		Chart copy = (Chart) chart.clone();
		assertEquals(2, copy.getTools().size());
		assertSame(copy, copy.getTool(1).getChart());
		assertEquals("Note", ((Annotation) copy.getTool(0)).getText());

		// Setting the chart to null takes the tool out of the list, and clear() unbinds the tools
		// that remain.
		a.setChart(null);
		assertEquals(1, chart.getTools().size());
		chart.getTools().clear();
		assertNull(line.getChart());
	}

	@Test
	public void annotationsStandInTheirCorners() {
		points();
		java.awt.Rectangle topLeft = new java.awt.Rectangle(0, 0, 40, 40);
		java.awt.Rectangle bottomRight = new java.awt.Rectangle(330, 275, 70, 25);
		BufferedImage before = paint();
		Annotation a = new Annotation();
		a.setText("Top\nleft");
		a.setChart(chart);
		PageNumber n = new PageNumber();
		n.setChart(chart);
		// Four points at two per page gives "Page 1 of 2".
		chart.getPage().setMaxPointsPerPage(2);
		BufferedImage img = paint();
		assertEquals("Page 1 of 2", n.drawText());
		// The new text must add over 40 black pixels to each corner beyond what the plain chart
		// already had there.
		assertTrue(count(img, topLeft, Color.BLACK) > count(before, topLeft, Color.BLACK) + 40);
		assertTrue(count(img, bottomRight, Color.BLACK) > count(before, bottomRight, Color.BLACK) + 40);
	}

	@Test
	public void bandsLinesAndImagesDrawOnTheChart() {
		points();
		BufferedImage green = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics fill = green.getGraphics();
		fill.setColor(Color.LIME);
		fill.fillRect(0, 0, 8, 8);
		ChartImage image = new ChartImage();
		image.setImage(green);
		image.setChart(chart);
		GridBand grid = new GridBand();
		grid.setChart(chart);
		ColorLine line = new ColorLine();
		line.setValue(25);
		line.setChart(chart);
		BufferedImage img = paint();

		Axis bottom = chart.getAxes().getBottom(), left = chart.getAxes().getLeft();
		// The horizontal ColorLine at value 25 is red where it crosses x = 3.5, a column between
		// points 3 and 4 where the grid band and the stretched lime image also show.
		int y = left.calcPosValue(25);
		assertEquals(Color.RED.getRGB(), img.getRGB(bottom.calcPosValue(3.5), y));
		java.awt.Rectangle column = new java.awt.Rectangle(bottom.calcPosValue(3.5), 40, 0, 220);
		assertTrue(count(img, column, Color.SILVER) > 50);
		assertTrue(count(img, column, Color.LIME) > 50);

		// With the grid band off, only the ColorBand spanning 1.25 to 1.75 should give silver; the
		// one-pixel-wide rectangle covers 2 × 221 = 442 pixels, over 300 of them silver.
		grid.setActive(false);
		ColorBand band = new ColorBand();
		band.setAxis(bottom);
		band.setStart(1.25);
		band.setEnd(1.75);
		band.setChart(chart);
		img = paint();
		assertTrue(count(img, new java.awt.Rectangle(bottom.calcPosValue(1.4), 40, 1, 220),
				Color.SILVER) > 300);
		assertEquals(0, count(img, column, Color.SILVER));
	}

	@Test
	public void cursorLinesAreDraggedAndSnap() {
		Points p = points();
		CursorTool cursor = new CursorTool();
		cursor.setSeries(p);
		cursor.setChart(chart);
		paint();
		Axis bottom = chart.getAxes().getBottom(), left = chart.getAxes().getLeft();
		// Pixel centres of both axis ranges; the horizontal cursor line starts at y.
		int x = bottom.calcPosValue((bottom.getMinimum() + bottom.getMaximum()) / 2);
		int y = left.calcPosValue((left.getMinimum() + left.getMaximum()) / 2);
		// The vertical line snaps to the point nearest to the mouse; the horizontal one stays.
		drag(x, p.calcYPos(1) - 5, p.calcXPos(1) + 5, p.calcYPos(1) - 5);
		BufferedImage img = paint();
		assertTrue(count(img, new java.awt.Rectangle(p.calcXPos(1), 40, 0, 220), Color.BLUE) > 150);
		assertTrue(count(img, new java.awt.Rectangle(60, y, 300, 0), Color.BLUE) > 250);

		// With no series, nothing snaps; pressing on the horizontal line at y and moving 30 px
		// down moves only that line.
		cursor.setSeries(null);
		drag(x + 60, y, x + 60, y + 30);
		img = paint();
		assertTrue(count(img, new java.awt.Rectangle(60, y + 30, 300, 0), Color.BLUE) > 250);
		// Only where the vertical line crosses it.
		assertTrue(count(img, new java.awt.Rectangle(60, y, 300, 0), Color.BLUE) < 3);
	}

	@Test
	public void draggingMovesLinesPointsMarksAndBars() {
		Points p = points();
		p.getMarks().setVisible(true);
		ColorLine line = new ColorLine();
		line.setValue(25);
		line.setChart(chart);
		DragPoint point = new DragPoint();
		point.setChart(chart);
		paint();
		Axis left = chart.getAxes().getLeft();
		// Pressing 10 px inside the chart on the line at 25 and releasing at the pixel for 35 sets
		// the value to about 35, within pixel rounding.
		drag(chart.getChartRect().x + 10, left.calcPosValue(25), 100, left.calcPosValue(35));
		assertEquals(35, line.getValue(), 0.2);
		assertEquals(Cursor.HAND_CURSOR, chart.mouseMoved(mouse(MouseEvent.MOUSE_MOVED,
				p.calcXPos(2), p.calcYPos(2))).getType());
		assertEquals(Cursor.DEFAULT_CURSOR, chart.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 5, 5))
				.getType());
		// Point 2 is dragged 30 px right and down to 15. Its new x must equal exactly what the
		// bottom axis returns for the point's current pixel.
		drag(p.calcXPos(2), p.calcYPos(2), p.calcXPos(2) + 30, left.calcPosValue(15));
		assertEquals(15, p.getYValues().value[2], 0.2);
		assertEquals(chart.getAxes().getBottom().calcPosPoint(p.calcXPos(2)), p.getXValues().value[2],
				1e-9);

		// DragPoint is deactivated so that the press lands on the mark rather than on the point.
		point.setActive(false);
		DragMarks marks = new DragMarks();
		marks.setChart(chart);
		paint();
		SeriesMarksPosition m = p.getMarks().getPositions().getPosition(0);
		java.awt.Point old = new java.awt.Point(m.leftTop);
		// Pressed 2 px inside the mark and released 30 px right and 10 px up, so the mark's
		// top-left moves by the same (+30, −10).
		drag(old.x + 2, old.y + 2, old.x + 32, old.y - 8);
		assertEquals(new java.awt.Point(old.x + 30, old.y - 10), m.leftTop);
		// The custom flag keeps the dragged position through a repaint instead of having it
		// recomputed.
		paint();
		assertTrue(m.custom);
		assertEquals(old.x + 30, p.getMarks().getPositions().getPosition(0).leftTop.x);
	}

	@Test
	public void draggingAPointRecomputesTheFunctionsItFeeds() {
		Points p = points();
		Line sum = new Line(chart);
		sum.setFunction(new Add());
		sum.setDataSource(p);
		new DragPoint().setChart(chart);
		paint();
		// Point 2 goes from 20 to 15, so the Add sum drops from 10 + 30 + 20 + 40 = 100 to 95.
		drag(p.calcXPos(2), p.calcYPos(2), p.calcXPos(2), chart.getAxes().getLeft().calcPosValue(15));
		assertEquals(95, sum.getYValues().value[0], 0.5);
	}

	@Test
	public void ganttBarsAreResizedAndMoved() {
		Gantt g = new Gantt(chart);
		g.add(1, 3, 0, "A");
		g.add(4, 8, 1, "B");
		new GanttTool().setChart(chart);
		paint();
		// y is bar B's row and end is the pixel of its end value 8; dragging that edge 20 px right
		// lengthens the bar and keeps the start at 4.
		int y = g.calcYPos(1), end = g.calcXPosValue(8);
		drag(end, y, end + 20, y);
		assertEquals(4, g.getStartValues().value[1], 0);
		double longer = g.getEndValues().value[1];
		assertTrue(longer > 8);
		// Dragging from inside the bar moves it whole: start and end shift left by the same
		// amount.
		int mid = g.calcXPosValue(6);
		drag(mid, y, mid - 20, y);
		assertEquals(longer - g.getEndValues().value[1], 4 - g.getStartValues().value[1], 1e-9);
		assertTrue(g.getStartValues().value[1] < 4);
	}

	@Test
	public void drawLineKeepsWhatTheMouseDraws() {
		points();
		DrawLine draw = new DrawLine();
		draw.setChart(chart);
		paint();
		Rectangle r = chart.getChartRect();
		java.awt.Rectangle dot = new java.awt.Rectangle(r.x + 20, r.y + 20, 0, 0);
		// A press and release at the same spot must leave no line, while a 100 px drag leaves over
		// 90 of its 101 pixels black.
		chart.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, r.x + 20, r.y + 20));
		chart.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, r.x + 20, r.y + 20));
		assertEquals(0, count(paint(), dot, Color.BLACK));
		drag(r.x + 20, r.y + 20, r.x + 120, r.y + 20);
		BufferedImage img = paint();
		assertTrue(count(img, new java.awt.Rectangle(r.x + 20, r.y + 20, 100, 0), Color.BLACK) > 90);
	}

	@Test
	public void axisArrowsScrollTheirAxis() {
		points();
		AxisArrow arrows = new AxisArrow();
		Axis bottom = chart.getAxes().getBottom();
		arrows.setAxis(bottom);
		arrows.setChart(chart);
		BufferedImage img = paint();
		double min = bottom.getMinimum(), range = bottom.getMaximum() - min;
		int end = bottom.getEndPos(), y = bottom.getPosition();
		// The arrow is drawn just inside the axis end, in a 10×4 box between 12 and 2 px before
		// it.
		assertTrue(count(img, new java.awt.Rectangle(end - 12, y - 2, 10, 4), Color.BLACK) > 5);
		// A press near the end arrow scrolls the axis by a tenth of its range, and a press near
		// the start arrow scrolls it back.
		chart.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, end - 4, y));
		assertEquals(min + range / 10, bottom.getMinimum(), 1e-9);
		chart.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, bottom.getStartPos() + 4, y));
		assertEquals(min, bottom.getMinimum(), 1e-9);
	}

	@Test
	public void nearestPointAndMarksTipFollowTheMouse() {
		Points p = points();
		NearestPoint nearest = new NearestPoint();
		nearest.setChart(chart);
		new MarksTip().setChart(chart);
		paint();
		// One pixel right of point 2, MarksTip shows that point's label "c" and NearestPoint
		// circles it in blue.
		move(p.calcXPos(2) + 1, p.calcYPos(2));
		assertEquals("c", host.getToolTipText());
		assertTrue(count(paint(), ring(p, 2), Color.BLUE) > 20);
		// Twenty pixels away there is no tip, but NearestPoint still moves its circle to point 0,
		// the closest point.
		move(p.calcXPos(0) + 20, p.calcYPos(0) - 3);
		assertNull(host.getToolTipText());
		BufferedImage img = paint();
		assertTrue(count(img, ring(p, 0), Color.BLUE) > 20);
		assertEquals(0, count(img, ring(p, 2), Color.BLUE));
	}

	/** The square round the circle that NearestPoint draws about point i of p. */
	private static java.awt.Rectangle ring(Points p, int i) {
		return new java.awt.Rectangle(p.calcXPos(i) - 11, p.calcYPos(i) - 11, 22, 22);
	}

	@Test
	public void pieToolOutlinesTheSliceUnderTheMouse() {
		Pie pie = new Pie(chart);
		pie.add(10);
		pie.add(30);
		pie.add(20);
		new PieTool().setChart(chart);
		BufferedImage before = paint();
		// Halfway down the vertical radius from the centre lies inside the pie, so one slice gets
		// outlined; moving away restores the original black count.
		int x = pie.getCircleXCenter(), y = pie.getCircleYCenter() + pie.getYRadius() / 2;
		move(x, y);
		BufferedImage after = paint();
		Rectangle r = pie.getCircleRect();
		assertTrue(count(after, r, Color.BLACK) > count(before, r, Color.BLACK) + 50);
		move(5, 5);
		assertEquals(count(before, r, Color.BLACK), count(paint(), r, Color.BLACK));
	}

	@Test
	public void rotateTurnsOnly3DCharts() {
		points();
		new Rotate().setChart(chart);
		paint();
		int rotation = chart.getAspect().getRotation();
		// In 2D a drag leaves the rotation unchanged; in 3D a 30 px rightward drag adds 30
		// degrees, wrapped at 360, and leaves orthogonal off.
		drag(100, 100, 130, 90);
		assertEquals(rotation, chart.getAspect().getRotation());
		chart.getAspect().setView3D(true);
		drag(100, 100, 130, 90);
		assertEquals((rotation + 30) % 360, chart.getAspect().getRotation());
		assertFalse(chart.getAspect().getOrthogonal());
	}

	@Test
	public void extraLegendListsTheValuesOfItsSeries() {
		points();
		Points other = new Points(chart);
		other.add(5, 5);
		other.add(6, 6);
		other.add(7, 7);
		BufferedImage before = paint();
		ExtraLegend extra = new ExtraLegend();
		extra.setSeries(other);
		extra.setChart(chart);
		BufferedImage img = paint();
		// The main legend still ends at index 1, listing the two series, while the extra legend
		// adds its own text inside the chart rectangle.
		assertEquals(1, chart.getLegend().getLastValue());
		Rectangle r = chart.getChartRect();
		assertTrue(count(img, r, Color.BLACK) > count(before, r, Color.BLACK) + 40);
	}

	@Test
	public void seriesAnimationGrowsFromTheMinimum() throws Exception {
		Points p = points();
		SeriesAnimation anim = new SeriesAnimation();
		anim.setSeries(p);
		anim.setChart(chart);
		paint();
		// On the event thread, so that the animation's timer waits for the steps taken here.
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			// The first step sets point 3 to 10 + (40 − 10) × 1/100 = 10.3, while point 0 is
			// already at the minimum 10. The left axis stays fixed while the animation runs.
			anim.execute();
			assertEquals(10.3, p.getYValues().value[3], 1e-9);
			assertEquals(10, p.getYValues().value[0], 0);
			assertFalse(chart.getAxes().getLeft().getAutomatic());
			// Steps 2 through 100 complete the animation: point 3 reaches 40 and the left axis
			// becomes automatic again.
			for (int t = 2; t <= 100; t++)
				anim.nextStep();
			assertEquals(40, p.getYValues().value[3], 0);
			assertTrue(chart.getAxes().getLeft().getAutomatic());
		});
	}

	@Test
	public void gridTransposeTurnsColumnsIntoRows() {
		chart.getAspect().setView3D(true);
		Surface surface = new Surface(chart);
		// Grid of 3 x by 2 z with y = 10x + z.
		for (int x = 0; x < 3; x++)
			for (int z = 0; z < 2; z++)
				surface.add(x, x * 10 + z, z);
		GridTranspose tool = new GridTranspose();
		tool.setSeries(surface);
		tool.setChart(chart);
		paint();
		assertEquals(3, surface.getNumXValues());
		tool.transpose();
		paint();
		assertEquals(2, surface.getNumXValues());
		assertEquals(3, surface.getNumZValues());
		// After transposing, grid cell (1, 2) holds the old x = 2, z = 1 value, 2 × 10 + 1 = 21.
		assertEquals(21, surface.getYValues().value[surface.getGridIndex(1, 2)], 0);
	}
}
