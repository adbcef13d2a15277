/*
 * A box plot series that treats every non-null mandatory value as a sample and draws one box for
 * all of them. stats() sorts the samples and returns nine numbers. doBeforeDrawValues keeps them
 * in drawn, so drawValue, which is called once per point, reuses them. Point 0 draws the whiskers,
 * the box and the median. Every point whose sample lies outside the inner fences also draws an
 * outlier mark. The box's place on the other axis is the series' index in the chart, and the axis
 * extremes report only that place there.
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
import java.util.Arrays;

/**
 * Box plot series: the values are the samples (the Y values; X for HorizBox). One box is drawn
 * at the series' index in the chart on the other axis, from the lower to the upper quartile
 * with a line at the median, whiskers out to the furthest samples within 1.5 times the box's
 * length, and the samples beyond them as outliers (mild up to twice that distance, extreme past
 * it). The box is as wide as twice the pointer's horizontal size.
 */
public class Box extends CustomPoint {

	/** The whiskers' reach in box lengths (the inner fences). */
	private static final double WHISKER_LENGTH = 1.5;

	/** The pen of the whiskers and the median line. */
	private ChartPen linePen;
	/** The statistics while the series is drawn. */
	private transient double[] drawn;

	public Box() {
		this(null);
	}

	public Box(IBaseChart c) {
		super(c);
		mandatory.setName(Language.getString("ValuesSamples"));
		linePen = new ChartPen(chart, Color.BLACK);
		point.setHorizSize(15);
		point.setVertSize(15);
	}

	protected Object readResolve() {
		super.readResolve();
		calcVisiblePoints = false;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		if (linePen != null)
			linePen.setChart(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryBox");
	}

	/** Where the box stands on the other axis: the series' index in the chart. */
	private double position() {
		// Without a chart the box stands at 0; otherwise the first series in the chart stands at 0
		// and the second at 1.
		return chart == null ? 0 : chart.getSeriesIndexOf(this);
	}

	/** The samples that are not null, in order. */
	private double[] sorted() {
		// The array is sized for every point, then cut to the n non-null samples before sorting.
		double[] res = new double[getCount()];
		int n = 0;
		for (int t = 0; t < getCount(); t++)
			if (!isNull(t))
				res[n++] = mandatory.value[t];
		res = Arrays.copyOf(res, n);
		Arrays.sort(res);
		return res;
	}

	/** The value at fraction p of the sorted samples, between neighbours. */
	private static double quantile(double[] s, double p) {
		if (s.length == 0)
			return 0;
		// The value is interpolated between neighbours. For 1, 2, 3, 4, 10 with p 0.25, pos is 1.0
		// and gives 2; with p 0.5 it gives 3. An empty array gives 0.
		double pos = p * (s.length - 1);
		int lo = (int) pos;
		return lo + 1 < s.length ? s[lo] + (s[lo + 1] - s[lo]) * (pos - lo) : s[lo];
	}

	/**
	 * The statistics of the samples: lower quartile, median, upper quartile, the whiskers' ends
	 * (the furthest samples within the inner fences), the inner fences and the outer fences.
	 */
	private double[] stats() {
		double[] s = sorted();
		// For 1, 2, 3, 4, 10: q1 is 2, the median 3 and q3 4. d is (4 - 2) * 1.5 = 3, so the inner
		// fences are -1 and 7 and the outer fences -4 and 10.
		double q1 = quantile(s, 0.25), q3 = quantile(s, 0.75), d = (q3 - q1) * WHISKER_LENGTH;
		double a1 = q1, a3 = q3;
		// Scanning down leaves a1 at the smallest sample at or above the lower fence. Scanning up
		// leaves a3 at the largest sample at or below the upper fence: 4 in the example, so 10
		// falls outside.
		for (int t = s.length - 1; t >= 0; t--)
			if (s[t] >= q1 - d)
				a1 = s[t];
		for (int t = 0; t < s.length; t++)
			if (s[t] <= q3 + d)
				a3 = s[t];
		// The indexes drawValue relies on: 0 q1, 1 median, 2 q3, 3 and 4 the whisker ends, 5 and 6
		// the inner fences, 7 and 8 the outer fences.
		return new double[] { q1, quantile(s, 0.5), q3, a1, a3, q1 - d, q3 + d, q1 - 2 * d, q3 + 2 * d };
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = randomBounds(num);
		double mid = r.MinY + r.DifY / 2, spread = r.DifY / 10;
		// The last two samples are always set 5 and 4 spreads above and below the middle. The
		// others add three Random() calls less 1.5, scaled by two spreads, around mid.
		for (int t = 0; t < num; t++)
			add(t >= num - 2 ? mid + (t == num - 1 ? 5 : -4) * spread
					: mid + spread * 2 * (r.Random() + r.Random() + r.Random() - 1.5));
	}

	/** The pixel of the box's position. */
	private int center() {
		// The pixel of position() on the axis that carries no values: X for vertical boxes, Y for
		// horizontal ones.
		return yMandatory ? calcXPosValue(position()) : calcYPosValue(position());
	}

	public int calcXPos(int index) {
		// Every point shares the box's position across the value axis, so each sample sits on the
		// box's centre line.
		return yMandatory ? center() : super.calcXPos(index);
	}

	public int calcYPos(int index) {
		return yMandatory ? super.calcYPos(index) : center();
	}

	private Rectangle rect(Point a, Point b) {
		return Rectangle.fromLTRB(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
	}

	/** The box from the lower to the upper quartile. */
	private Rectangle box(double[] st) {
		int c = center(), w = yMandatory ? point.getHorizSize() : point.getVertSize();
		// The box is 2 * w across the centre line and runs from the lower to the upper quartile
		// pixel; rect puts the corners in order.
		return rect(pt(yMandatory, c - w, calcPosValue(st[0])), pt(yMandatory, c + w, calcPosValue(st[2])));
	}

	protected void doBeforeDrawValues() {
		// The statistics are worked out once, before the points are drawn, and not once per point.
		drawn = stats();
		super.doBeforeDrawValues();
	}

	public void drawValue(int valueIndex) {
		IGraphics3D g = chart.getGraphics3D();
		// If drawValue runs without doBeforeDrawValues having set drawn, the statistics are
		// computed afresh.
		double[] st = drawn == null ? stats() : drawn;
		boolean v = yMandatory;
		int c = center(), w = v ? point.getHorizSize() : point.getVertSize(), z = getMiddleZ();
		// Whiskers, box and median are drawn only with point 0, so they appear once; they are
		// drawn even when point 0 itself is null.
		if (valueIndex == 0) {
			g.setPen(linePen);
			for (int side = 0; side < 2; side++) {
				// Side 0 runs from q1 (st[0]) to the lower whisker end (st[3]), and side 1 from q3
				// (st[2]) to st[4]. Each gets a cap w wide, half the box's width.
				int q = calcPosValue(st[side * 2]), a = calcPosValue(st[3 + side]);
				g.line(pt(v, c, q), pt(v, c, a), z);
				g.line(pt(v, c - w / 2, a), pt(v, c + w / 2, a), z);
			}
			SeriesFill.canvas(this, point.getPen(), getColor());
			if (chart.getAspect().getView3D())
				g.cube(box(st), getStartZ(), getEndZ(), true);
			else
				g.rectangle(box(st));
			// The median is drawn after the box, so it lies over the box's fill.
			int m = calcPosValue(st[1]);
			g.setPen(linePen);
			g.line(pt(v, c - w, m), pt(v, c + w, m), getStartZ());
		}
		double s = mandatory.value[valueIndex];
		// Samples beyond the outer fences get a star and those between the fences get a circle,
		// both 3 pixels; in the example, 10 gets a circle.
		if (!isNull(valueIndex) && (s < st[5] || s > st[6])) {
			Point p = pt(v, c, calcPosValue(s));
			point.draw(g, chart.getAspect().getView3D(), p.x, p.y, 3, 3, getValueColor(valueIndex),
					s < st[7] || s > st[8] ? PointerStyle.STAR : PointerStyle.CIRCLE);
		}
	}

	public int clicked(int x, int y) {
		if (chart == null || getCount() == 0)
			return -1;
		Point p = new Point(x, y);
		for (int t = getCount() - 1; t >= 0; t--) {
			Point q = screen(calcXPos(t), calcYPos(t));
			// Every non-null sample's place on the centre line is hit within 3 pixels, the last
			// index first. A click anywhere else inside the box returns 0.
			if (!isNull(t) && Math.abs(q.x - x) <= 3 && Math.abs(q.y - y) <= 3)
				return t;
		}
		// Hit testing computes fresh statistics instead of reading drawn.
		return Graphics3D.pointInPolygon(p, chart.getGraphics3D().fourPointsFromRect(box(stats()), getStartZ())) ? 0 : -1;
	}

	public double getMinXValue() {
		// On the position axis, both the minimum and the maximum are position(), so that axis
		// covers one place per series.
		return yMandatory ? position() : super.getMinXValue();
	}

	public double getMaxXValue() {
		return yMandatory ? position() : super.getMaxXValue();
	}

	public double getMinYValue() {
		return yMandatory ? super.getMinYValue() : position();
	}

	public double getMaxYValue() {
		return yMandatory ? super.getMaxYValue() : position();
	}
}
