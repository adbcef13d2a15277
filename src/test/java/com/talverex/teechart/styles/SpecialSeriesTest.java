/*
 * Checks the series types that are not drawn on plain X-Y axes: Pie, Polar and its Clock and
 * WindRose forms, grid series such as Surface and ColorGrid, Contour levels, PointFigure columns
 * and Map labels. Each test fills one shared chart, paints it into a 400 by 300 image when the
 * check needs screen positions, and then compares computed angles, positions or clicked() results
 * against values worked out by hand. One sweep creates each named type from the gallery list and
 * checks that its sample values add colour and can be clicked.
 */
package com.talverex.teechart.styles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talverex.teechart.Chart;
import com.talverex.teechart.ChartException;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.misc.Utils;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SpecialSeriesTest {

	private final Chart chart = new TChart().getChart();

	private static final double EPS = 1e-9;

	private static BufferedImage paint(Chart c) {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		IGraphics3D g = c.getGraphics3D();
		g.setGraphics(img.getGraphics());
		c.paint(g, new Rectangle(0, 0, 400, 300));
		return img;
	}

	@Test
	public void pieSlicesShareTheCircleByValue() {
		chart.getAspect().setView3D(false);
		Pie pie = new Pie(chart);
		pie.add(10);
		// Point 1 is made null below, so the total is 10 + 60 + 30 = 100 and each unit is 2π / 100
		// of the circle.
		pie.add(-30);
		pie.add(60);
		pie.setNull(1);
		pie.add(30);
		// The null slice gets no angle and no share; negative values count by their size.
		assertArrayEquals(new double[] { 0, Math.PI / 5 }, pie.getSliceAngles(0), EPS);
		assertArrayEquals(new double[] { Math.PI / 5, Math.PI / 5 }, pie.getSliceAngles(1), EPS);
		assertArrayEquals(new double[] { Math.PI / 5, Math.PI * 7 / 5 }, pie.getSliceAngles(2), EPS);
		pie.getMarks().setStyle(MarksStyle.PERCENT);
		assertEquals("60 %", pie.getMarkText(2));

		pie.setRotationAngle(90);
		paint(chart);
		// Probes sit at half the vertical radius, inside the circle.
		int r = pie.getYRadius() / 2;
		// Turned a quarter: slice 0 now starts at the top, slice 2 covers the left and bottom.
		Point p = pie.angleToPos(Math.PI / 10, r, r);
		assertTrue(p.x < pie.getCircleXCenter() && p.y < pie.getCircleYCenter());
		assertEquals(0, pie.clicked(p.x, p.y));
		p = pie.angleToPos(Math.PI * 0.8, r, r);
		assertEquals(2, pie.clicked(p.x, p.y));
		// The image's corner lies outside every slice, so clicked gives -1.
		assertEquals(-1, pie.clicked(0, 0));

		// An exploded slice moves out: its old place near the centre is left empty.
		pie.setExplodedSlice(3, 50);
		paint(chart);
		p = pie.angleToPos(Math.PI * 1.7, pie.getYRadius() / 5, pie.getYRadius() / 5);
		assertEquals(-1, pie.clicked(p.x, p.y));
		p = pie.angleToPos(Math.PI * 1.7, pie.getYRadius() * 0.8, pie.getYRadius() * 0.8);
		assertEquals(3, pie.clicked(p.x, p.y));
	}

	@Test
	public void pieKeepsItsCircleInASmallChartWithMarks() {
		Pie pie = new Pie(chart);
		// Six slices, with the marks shown by default.
		pie.fillSampleValues(6);
		IGraphics3D g = chart.getGraphics3D();
		g.setGraphics(new BufferedImage(240, 180, BufferedImage.TYPE_INT_RGB).getGraphics());
		chart.paint(g, new Rectangle(0, 0, 240, 180));
		// The marks' room takes at most half of the radius.
		assertTrue(pie.getXRadius() + "," + pie.getYRadius(), pie.getYRadius() >= chart.getChartRect().height / 4);
	}

	@Test
	public void polarPointsStandAtTheirAngleAndRadius() throws ChartException {
		chart.getAspect().setView3D(false);
		Polar polar = new Polar(chart);
		polar.setCircled(true);
		// Point 0 has the largest radius, 10, so it sits on the outer circle at angle 0, to the
		// right of the centre. Radius 5 at 90° lands straight up at half the radius, rounded.
		polar.add(0, 10);
		polar.add(90, 5);
		polar.add(225, 7);
		paint(chart);
		int cx = polar.getCircleXCenter(), cy = polar.getCircleYCenter(), r = polar.getXRadius();
		assertEquals(new Point(cx + r, cy), polar.calcPos(0, 10));
		assertEquals(new Point(cx, cy - (int) Math.round(r / 2.0)),
				new Point(polar.calcXPos(1), polar.calcYPos(1)));
		assertEquals(2, polar.clicked(polar.calcXPos(2), polar.calcYPos(2)));

		// A radius increment rounds the outer circle up to a whole step: 10 becomes 12.
		polar.setRadiusIncrement(3);
		paint(chart);
		assertEquals(new Point(cx + r, cy), polar.calcPos(0, 12));
		try {
			polar.setRadiusIncrement(-1);
			fail();
		} catch (ChartException e) {
			// The negative increment is refused and the previous value, 3, stays.
			assertEquals(3, polar.getRadiusIncrement(), EPS);
		}

		// Clock hours and wind bearings count clockwise from the top.
		Clock clock = new Clock();
		clock.add(3, 10);
		clock.add(6, 10);
		// Hour 3 gives angle 0 and hour 6 gives -90.
		assertEquals(0, clock.pointAngle(0), EPS);
		assertEquals(-90, clock.pointAngle(1), EPS);
		WindRose rose = new WindRose();
		rose.add(90, 1);
		assertEquals(0, rose.pointAngle(0), EPS);
		assertEquals("NE", rose.spokeLabel(2));
	}

	@Test
	public void gridCellsAreFoundByTheirXAndZValues() {
		Surface s = new Surface(chart);
		// X takes the values 0, 2, 5 and Z takes 1, 3, giving a 3 by 2 grid; getGridIndex(column,
		// row) returns the point at that place, e.g. (0, 0) is x 0, z 1, which is point 4.
		double[][] points = { { 5, 1 }, { 0, 3 }, { 2, 1 }, { 5, 3 }, { 0, 1 }, { 2, 3 } };
		for (double[] p : points)
			s.add(p[0], 7, p[1]);
		s.createGridIndex();
		assertEquals(3, s.getNumXValues());
		assertEquals(2, s.getNumZValues());
		assertEquals(4, s.getGridIndex(0, 0));
		assertEquals(3, s.getGridIndex(2, 1));
		assertEquals(5, s.getGridIndex(1, 1));
		assertEquals(-1, s.getGridIndex(3, 0));
		// A cell runs to the next column and row: the last column starts none.
		assertArrayEquals(new int[] { 4, 2, 5, 1 }, s.cellCorners(4));
		assertArrayEquals(null, s.cellCorners(0));
		s.delete(5);
		// The index must be rebuilt after a delete; with point 5 gone, place (1, 1) is empty and
		// point 4's cell loses a corner.
		s.createGridIndex();
		assertEquals(-1, s.getGridIndex(1, 1));
		assertArrayEquals(null, s.cellCorners(4));

		// ColorGrid puts Z along the vertical axis.
		ColorGrid grid = new ColorGrid(chart);
		// The arguments are x, y, z, and the Z values -4 and 9 set the vertical range.
		grid.add(0, 100, -4);
		grid.add(1, 50, 9);
		assertEquals(-4, grid.getMinYValue(), EPS);
		assertEquals(9, grid.getMaxYValue(), EPS);
	}

	@Test
	public void contourLevelsCrossCellEdges() {
		// crossing gives the fraction along an edge where the level falls: (2.5 - 0) / 10 = 0.25
		// and (2.5 - 10) / (0 - 10) = 0.75. It gives -1 when the level lies outside the edge or
		// the edge is flat.
		assertEquals(0.25, Contour.crossing(0, 10, 2.5), EPS);
		assertEquals(0.75, Contour.crossing(10, 0, 2.5), EPS);
		assertEquals(-1, Contour.crossing(0, 10, 20), EPS);
		assertEquals(-1, Contour.crossing(5, 5, 5), EPS);
		// Ten levels split the range of the Y values into eleven steps.
		Contour c = new Contour(chart);
		c.add(0, 0, 0);
		c.add(1, 11, 0);
		// The Y values run from 0 to 11, so the steps are 1 wide and the levels go from 1 to 10.
		assertEquals(1, c.getLevel(0), EPS);
		assertEquals(10, c.getLevel(9), EPS);
	}

	@Test
	public void pointAndFigureColumnsTurnOnReversals() {
		PointFigure pf = new PointFigure(chart);
		pf.clear();
		double[][] hl = { { 10.5, 9.2 }, { 12.3, 11 }, { 11.5, 8.7 }, { 9.5, 7.1 }, { 11.2, 10 },
				{ 10.4, 9.1 } };
		for (int t = 0; t < hl.length; t++)
			pf.add(t, hl[t][1], hl[t][0], hl[t][1], hl[t][0]);
		List<double[]> cols = pf.getColumns();
		assertEquals(3, cols.size());
		// Each column holds a direction flag that flips between 1 and 0 on each reversal, then its
		// low and high levels.
		assertArrayEquals(new double[] { 1, 10, 12 }, cols.get(0), EPS);
		assertArrayEquals(new double[] { 0, 8, 11 }, cols.get(1), EPS);
		// The last bar falls two boxes only: no reversal yet.
		assertArrayEquals(new double[] { 1, 9, 11 }, cols.get(2), EPS);
		// Four boxes: the fall turns only at the fourth bar, and the rise after it is too small.
		pf.setReversalAmount(4);
		cols = pf.getColumns();
		assertEquals(2, cols.size());
		assertArrayEquals(new double[] { 0, 8, 11 }, cols.get(1), EPS);
	}

	@Test
	public void eachSpecialTypeDrawsItsValues() throws Exception {
		List<String> names = Arrays.asList("Pie", "Donut", "Polar", "Radar", "Clock", "WindRose",
				"Smith", "Surface", "ColorGrid", "Contour", "TriSurface", "Tower", "Vector3D",
				"Waterfall", "Points3D", "Bar3D", "Pyramid", "Funnel", "Calendar", "PointFigure",
				"Gauges", "Map");
		List<String> seen = new ArrayList<String>();
		// Walks the gallery's list, so the final size check proves that every named type is in it.
		for (Class type : Utils.seriesTypesOf) {
			if (!names.contains(type.getSimpleName()))
				continue;
			seen.add(type.getSimpleName());
			Chart c = new TChart().getChart();
			c.getLegend().setVisible(false);
			Series s = Series.createNewSeries(c, type, null, 0);
			c.getAspect().setView3D(s.getHasZValues());
			s.fillSampleValues();
			// The pattern needs at least one character and no '!'.
			assertTrue(type + " description", s.getDescription().matches("[^!]+"));
			BufferedImage full = paint(c);
			int hits = 0;
			// Samples every fifth pixel, 80 by 60 spots, counting those that clicked() maps to a
			// point.
			for (int x = 0; x < 400; x += 5)
				for (int y = 0; y < 300; y += 5)
					if (s.clicked(x, y) != -1)
						hits++;
			// Painting again with no values gives the picture without data, and the count of
			// coloured pixels must then drop by more than 200.
			s.clear();
			// The values bring colour: the grids and dials drawn without them are grey.
			int gained = colourful(full) - colourful(paint(c));
			assertTrue(type + " drew " + gained, gained > 200);
			assertTrue(type + " hit " + hits, hits > 0);
		}
		assertEquals(names.size(), seen.size());
	}

	private static int colourful(BufferedImage img) {
		int res = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++) {
				java.awt.Color c = new java.awt.Color(img.getRGB(x, y));
				// A pixel counts when its channels differ by more than 60: (200, 100, 100) spreads
				// 100 and counts, while any grey spreads 0 and does not.
				int max = Math.max(c.getRed(), Math.max(c.getGreen(), c.getBlue()));
				if (max - Math.min(c.getRed(), Math.min(c.getGreen(), c.getBlue())) > 60)
					res++;
			}
		return res;
	}

	@Test
	public void mapLabelsStandUnderTheirRegions() {
		chart.getAspect().setView3D(false);
		Map map = new Map(chart);
		// West covers x 10 to 20 and East 20 to 40, so their centres are 15 and 30, where the
		// bottom axis's grid positions must fall.
		map.add(new double[] { 10, 20, 20, 10 }, new double[] { 0, 0, 5, 5 }, 1, "West");
		map.add(new double[] { 20, 40, 40, 20 }, new double[] { 0, 0, 5, 5 }, 2, "East");
		chart.getGraphics3D().setGraphics(paint(chart).getGraphics());
		assertArrayEquals(new int[] { map.calcXPosValue(15), map.calcXPosValue(30) },
				chart.getAxes().getBottom().getGridPositions());
	}
}
