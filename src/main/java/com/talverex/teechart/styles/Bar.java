/*
 * A bar series: each point becomes a rectangle, or a cube in 3D, whose bounds barBounds works out.
 * The thickness comes from the average spacing of the non-mandatory values. When the bars are not
 * stacked, that thickness is shared among the active series of the same class. The length runs
 * between the two stack positions that CustomPoint gives for the point. Positions, drawing, hit
 * testing and margins all go through barBounds or barSize, so a change to either moves every part
 * together. yMandatory true gives vertical bars; false gives horizontal ones.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Bar series: a bar from the origin to each value (a cube in 3D). The bar series of one class
 * stand side by side (stacked NONE), overlap (OVERLAP: each at its own depth in 3D) or are
 * stacked (STACK, STACK100). Horizontal bars (HorizBar) run along the X axis.
 */
public class Bar extends Series {

	protected ChartPen pen;
	/**
	 * The share of one point step that a bar, or a group of side-by-side bars, takes up.
	 */
	protected int barWidthPercent = 70;
	protected CustomStack stacked = CustomStack.NONE;
	/** When true, the axes include the origin (0), where the bars start. */
	protected boolean useOrigin = true;

	public Bar() {
		this(null);
	}

	public Bar(IBaseChart c) {
		super(c);
		pen = new ChartPen(chart, Color.BLACK);
	}

	protected Object readResolve() {
		super.readResolve();
		// Whatever the stream held, bars are restored with drawBetweenPoints off.
		drawBetweenPoints = false;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		if (pen != null)
			pen.setChart(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryBar");
	}

	/** How the bar series of this class are placed: NONE is side by side. */
	public CustomStack getStacked() {
		return stacked;
	}

	/** Sets how the bar series of this class are placed. */
	public void setStacked(CustomStack value) {
		// Only a real change calls invalidate; setting the same mode again does nothing.
		if (stacked != value) {
			stacked = value;
			invalidate();
		}
	}

	public void createSubGallery(Gallery list) {
		super.createSubGallery(list);
		if (CustomPoint.moreStyles(this))
			list.createSubChart(Language.getString("Stacked"));
	}

	public void setSubGallery(int index) {
		// Index 1 is the Stacked entry that createSubGallery adds; any other index leaves the
		// stacking as it is.
		if (index == 1)
			setStacked(CustomStack.STACK);
	}

	/** The axis along which the bars stand side by side. */
	private Axis alongAxis() {
		// Vertical bars (yMandatory) stand side by side along the horizontal axis; horizontal bars
		// stand along the vertical one.
		return yMandatory ? getHorizAxis() : getVertAxis();
	}

	/** Pixels of a bar, or of the group of bars side by side. */
	protected int barSize() {
		int n = getCount();
		ValueList l = getNotMandatory();
		// The step is the average spacing of the non-mandatory values, in pixels. Take 11 points
		// from X 0 to 10, where 1 unit is 50 pixels: the step is 50. An empty series, a single
		// point, equal values or a spacing that rounds to 0 all give a step of half the axis
		// length.
		int step = n > 1 ? Math.abs(alongAxis().calcSizeValue((l.value[n - 1] - l.value[0]) / (n - 1))) : 0;
		if (step == 0)
			step = Math.abs(alongAxis().getEndPos() - alongAxis().getStartPos()) / 2;
		// At 70 %, a step of 50 gives a bar of 35 pixels; the result is never below 1.
		return Math.max(1, step * barWidthPercent / 100);
	}

	/** The bounds of the bar of a point. */
	public Rectangle barBounds(int index) {
		boolean v = yMandatory;
		// size is the whole group; without stacking, each series then takes an equal slice of it.
		int size = barSize(), width = size;
		int left = (v ? super.calcXPos(index) : super.calcYPos(index)) - size / 2;
		if (stacked == CustomStack.NONE) {
			int me = 0, count = 0;
			// me ends as the number of active series of the same class that come before this one,
			// and count as the total of them.
			for (int t = 0; t < chart.getSeriesCount(); t++) {
				Series s = chart.getSeries(t);
				if (s == this)
					me = count;
				if (s.getActive() && sameClass(s))
					count++;
			}
			// With three series and a group of 36 pixels, each bar is 12 wide. The second vertical
			// series (me 1) starts 12 pixels right of the group's left edge.
			width = size / Math.max(1, count);
			// The first horizontal series takes the lowest place, so that in 3D each bar is
			// drawn after the one it rests on.
			left += (v ? me : count - 1 - me) * width;
		}
		// v0 and v1 are the pixels of the two stack positions of the point; the call with true is
		// the value end. Taking min and max keeps the rectangle's size positive whichever way the
		// bar points.
		int v0 = calcPosValue(CustomPoint.stackValue(this, stacked, index, false));
		int v1 = calcPosValue(CustomPoint.stackValue(this, stacked, index, true));
		int lo = Math.min(v0, v1), hi = Math.max(v0, v1);
		return v ? Rectangle.fromLTRB(left, lo, left + width, hi) : Rectangle.fromLTRB(lo, left, hi, left + width);
	}

	/** The centre of the bar (vertical bars), or its value end (horizontal ones). */
	public int calcXPos(int index) {
		// Because the centre comes from barBounds, anything placed with calcXPos follows the
		// side-by-side shift and not just the point's X value.
		if (yMandatory) {
			Rectangle r = barBounds(index);
			return r.x + r.width / 2;
		}
		return calcXPosValue(CustomPoint.stackValue(this, stacked, index, true));
	}

	/** The value end of the bar (vertical bars), or its centre (horizontal ones). */
	public int calcYPos(int index) {
		if (!yMandatory) {
			Rectangle r = barBounds(index);
			return r.y + r.height / 2;
		}
		return calcYPosValue(CustomPoint.stackValue(this, stacked, index, true));
	}

	public void drawValue(int valueIndex) {
		if (!isNull(valueIndex))
			drawBar(valueIndex, barBounds(valueIndex), getValueColor(valueIndex));
	}

	/** Draws one bar: a rectangle, or a cube over the series' depth in 3D. */
	protected void drawBar(int valueIndex, Rectangle r, Color color) {
		IGraphics3D g = SeriesFill.canvas(this, pen, color);
		// In 3D, the cube spans the series' depth from start Z to end Z.
		if (chart.getAspect().getView3D())
			g.cube(r, getStartZ(), getEndZ(), true);
		else
			g.rectangle(r);
	}

	public int clicked(int x, int y) {
		// Only the bar's face at start Z is tested, and from the last index down, so the later bar
		// wins where bars overlap.
		if (chart != null)
			for (int t = getCount() - 1; t >= 0; t--)
				if (!isNull(t) && Graphics3D.pointInPolygon(new Point(x, y),
						chart.getGraphics3D().fourPointsFromRect(barBounds(t), getStartZ())))
					return t;
		return -1;
	}

	public void calcZOrder() {
		// OVERLAP always gets a depth of its own from super. The other modes do so only when
		// CustomPoint.joinZOrder says no.
		if (stacked == CustomStack.OVERLAP || !CustomPoint.joinZOrder(this))
			super.calcZOrder();
	}

	public void calcHorizMargins(Margins margins) {
		super.calcHorizMargins(margins);
		// Both horizontal margins are replaced by the same value from margin(), dropping whatever
		// super computed, whenever vertical bars hold points.
		if (yMandatory && getCount() > 0)
			margins.min = margins.max = margin();
	}

	public void calcVerticalMargins(Margins margins) {
		super.calcVerticalMargins(margins);
		if (!yMandatory && getCount() > 0)
			margins.min = margins.max = margin();
	}

	/**
	 * Half a bar and a pixel. The bar is sized from the scale before the margins, which they then
	 * narrow: a bar of b pixels over an axis of a pixels is b * a / (a + b) once they are taken.
	 */
	private int margin() {
		// For a bar of 35 pixels over an axis of 500: 35 * 500 / 535 = 32, then / 2 = 16, then + 1
		// = 17. The divisor is kept at least 1.
		int b = barSize(), a = Math.abs(alongAxis().getEndPos() - alongAxis().getStartPos());
		return b * a / Math.max(1, a + b) / 2 + 1;
	}

	/** The extreme of the values along the value axis: stacked, and with the origin. */
	private double extreme(boolean vertical, boolean max, double plain) {
		if (yMandatory != vertical)
			return plain;
		// In stacking modes, the stacked extreme replaces the plain one. With useOrigin, a maximum
		// of -5 becomes 0 and a minimum of 3 becomes 0, so the base at 0 stays in view. On the
		// other axis, the plain value passes through untouched.
		double v = CustomPoint.adds(stacked) ? CustomPoint.stackExtreme(this, stacked, max) : plain;
		return useOrigin ? (max ? Math.max(v, 0) : Math.min(v, 0)) : v;
	}

	public double getMinYValue() {
		return extreme(true, false, super.getMinYValue());
	}

	public double getMaxYValue() {
		return extreme(true, true, super.getMaxYValue());
	}

	public double getMinXValue() {
		return extreme(false, false, super.getMinXValue());
	}

	public double getMaxXValue() {
		return extreme(false, true, super.getMaxXValue());
	}
}
