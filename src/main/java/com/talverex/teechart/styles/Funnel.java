/*
 * Lays the points out as horizontal bands down the chart rectangle, without axes, and colours and
 * partly fills each band by its quote against its opportunity. segment builds a band's outline
 * from its index and the point count, and halfWidth narrows it linearly with depth. calcYPos,
 * drawValue and clicked all reuse segment. The opportunity reaches each point through
 * opportunityValues.tempValue, which addSegment sets before adding.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Funnel series: one segment per point, stacked down a funnel that narrows to a fifth of its
 * width. Each segment is filled, from the middle out, by its quote (the Y value) against its
 * opportunity value: green when the quote reaches the opportunity, yellow when it misses by
 * less than 30 percent, red otherwise.
 */
public class Funnel extends Series {

	private ValueList opportunityValues;
	private ChartPen pen;

	public Funnel() {
		this(null);
	}

	public Funnel(IBaseChart c) {
		super(c);
		opportunityValues = new ValueList(this, Language.getString("ValuesOpportunity"));
		pen = new ChartPen(chart, Color.BLACK);
	}

	protected Object readResolve() {
		super.readResolve();
		// Both flags are set false again after deserialization, since bands are placed by index in
		// the chart rectangle.
		useAxis = false;
		calcVisiblePoints = false;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
	}

	public String getDescription() {
		return Language.getString("GalleryFunnel");
	}

	/** Adds a segment of a quote, opportunity and label; returns its index. */
	public int addSegment(double quote, double opportunity, String label) {
		opportunityValues.tempValue = opportunity;
		// The X value is the current count, so segments are numbered in the order they are added;
		// the point gets no colour of its own.
		return add(getCount(), quote, label, Color.EMPTY);
	}

	protected int numSampleValues() {
		return 6;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		for (int t = 0; t < num; t++) {
			// Integer division gives opportunities falling in equal steps, e.g. num 6 gives 1000,
			// 833, 666 …; quotes range from about 50 to 110 percent of them, so bands can come out
			// in any of the three colours.
			double opp = 1000 * (num - t) / num;
			addSegment((int) (opp * (0.5 + 0.6 * r.Random())), opp, "");
		}
	}

	/** Quote as a fraction of the opportunity (1 when there is no opportunity). */
	private double ratio(int valueIndex) {
		double opp = opportunityValues.value[valueIndex];
		// A zero opportunity counts as met, giving green and a full fill.
		return opp == 0 ? 1 : vyValues.value[valueIndex] / opp;
	}

	/** The colour of a segment, by its quote against its opportunity. */
	public Color getValueColor(int valueIndex) {
		double r = ratio(valueIndex);
		// E.g. quote 80 and opportunity 100 give 0.8, which is yellow.
		return r >= 1 ? Color.GREEN : r >= 0.7 ? Color.YELLOW : Color.RED;
	}

	/** The outline of a segment, its width scaled by fraction about the middle. */
	private Point[] segment(int valueIndex, double fraction) {
		Rectangle r = chart.getChartRect();
		// n is at least 1, so an empty series does not divide by zero. Band t spans t/n to (t+1)/n
		// of the height, e.g. three bands in 300 pixels take 100 each.
		int n = Math.max(1, getCount()), cx = r.x + r.width / 2;
		int y0 = r.y + r.height * valueIndex / n, y1 = r.y + r.height * (valueIndex + 1) / n;
		int w0 = (int) Math.round(fraction * halfWidth(r, y0)), w1 = (int) Math.round(fraction * halfWidth(r, y1));
		return new Point[] { new Point(cx - w0, y0), new Point(cx + w0, y0), new Point(cx + w1, y1),
				new Point(cx - w1, y1) };
	}

	private static double halfWidth(Rectangle r, int y) {
		// Full half width at the top, falling linearly to 0.2 of it at the bottom.
		return r.width / 2.0 * (1 - 0.8 * (y - r.y) / Math.max(1, r.height));
	}

	public int calcXPos(int valueIndex) {
		Rectangle r = chart.getChartRect();
		return r.x + r.width / 2;
	}

	public int calcYPos(int valueIndex) {
		Point[] p = segment(valueIndex, 1);
		return (p[0].y + p[2].y) / 2;
	}

	/** Fills a segment by its quote and draws its outline. */
	public void drawValue(int valueIndex) {
		IGraphics3D g = chart.getGraphics3D();
		SeriesFill.brush(g, this, getValueColor(valueIndex));
		g.getPen().setVisible(false);
		// The fill width is clamped to 0..1 of the band, so a quote above its opportunity fills
		// the whole band and a negative one fills nothing. The full outline is then drawn over it
		// with the series pen.
		g.polygon(middleZ, segment(valueIndex, Math.max(0, Math.min(1, ratio(valueIndex)))));
		g.getBrush().setVisible(false);
		g.setPen(pen);
		g.polygon(middleZ, segment(valueIndex, 1));
	}

	/** The segment that contains x, y, or -1. */
	public int clicked(int x, int y) {
		// Bands are tested top down against their full outline.
		if (chart != null)
			for (int t = 0; t < getCount(); t++)
				if (Graphics3D.pointInPolygon(new Point(x, y), segment(t, 1)))
					return t;
		return -1;
	}
}
