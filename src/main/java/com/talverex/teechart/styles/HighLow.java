/*
 * Keeps a high (the Y value) and a low for every X. drawValue fills the band between the previous
 * point and this one, with edges along the highs and the lows. The band is built by band in the
 * order high a, high b, low b, low a, which closes the polygon. clicked builds the same band and
 * projects it to screen, so hits match the drawing. The Y range covers the lows as well.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * High-low series: for each X a high (the Y values) and a low value; the band between the highs
 * and the lows is filled with the point's colour and edged by the lines through the highs and
 * through the lows.
 */
public class HighLow extends Series {

	private ValueList lowValues;
	/** The pen of the lines through the highs and through the lows. */
	private ChartPen pen;

	public HighLow() {
		this(null);
	}

	public HighLow(IBaseChart c) {
		super(c);
		vyValues.setName(Language.getString("ValuesHigh"));
		lowValues = new ValueList(this, Language.getString("ValuesLow"));
		pen = new ChartPen(chart, Color.BLACK);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		if (pen != null)
			pen.setChart(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryHighLow");
	}

	/** Adds a high and a low at x and returns the index. */
	public int add(double x, double high, double low) {
		// The low is put into the list's tempValue before the two-value add stores the point.
		lowValues.tempValue = low;
		return add(x, high);
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = randomBounds(num);
		for (int t = 0; t < num; t++) {
			// The high takes a random step of up to 10% of DifY either way, and abs keeps it
			// non-negative. The low sits 10% to 30% of DifY below it, never under 0.
			r.tmpY = Math.abs(r.tmpY + r.DifY * 0.2 * (r.Random() - 0.5));
			add(r.tmpX, (int) r.tmpY, (int) Math.max(0, r.tmpY - r.DifY * (0.1 + 0.2 * r.Random())));
			r.tmpX += r.StepX;
		}
	}

	/** The band from point a to point b: highs forward, lows back. */
	private Point[] band(int a, int b) {
		int xa = calcXPos(a), xb = calcXPos(b);
		return new Point[] { new Point(xa, calcYPos(a)), new Point(xb, calcYPos(b)),
				new Point(xb, calcYPosValue(lowValues.value[b])), new Point(xa, calcYPosValue(lowValues.value[a])) };
	}

	public void drawValue(int valueIndex) {
		if (isNull(valueIndex))
			return;
		int a = valueIndex > 0 && !isNull(valueIndex - 1) ? valueIndex - 1 : valueIndex, z = getMiddleZ();
		Point[] p = band(a, valueIndex);
		IGraphics3D g = SeriesFill.canvas(this, pen, getValueColor(valueIndex));
		// The fill is drawn without an outline, because the edges are drawn next with the series
		// pen.
		g.getPen().setVisible(false);
		g.polygon(z, band(a, valueIndex)); // a new band: polygon projects its points in place
		g.setPen(pen);
		g.line(p[0], p[1], z);
		g.line(p[3], p[2], z);
		if (a == valueIndex)
			g.line(p[1], p[2], z);
	}

	public int clicked(int x, int y) {
		if (chart != null)
			for (int t = getCount() - 1; t > 0; t--)
				if (!isNull(t) && !isNull(t - 1)) {
					Point[] p = band(t - 1, t);
					for (int i = 0; i < 4; i++)
						p[i] = chart.getGraphics3D().calc3DPos(p[i].x, p[i].y, getMiddleZ());
					if (Graphics3D.pointInPolygon(new Point(x, y), p))
						return t;
				}
		return -1;
	}

	public double getMaxYValue() {
		// The extremes of the lows count as well as the highs, so the axes cover every low.
		return Math.max(super.getMaxYValue(), lowValues.getMaximum());
	}

	public double getMinYValue() {
		return Math.min(super.getMinYValue(), lowValues.getMinimum());
	}
}
