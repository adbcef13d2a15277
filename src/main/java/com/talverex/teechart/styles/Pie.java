/*
 * Draws each value as a slice whose angle is its share of 2 pi by absolute value; null points get
 * an empty slice. A slice can be moved out of the centre along its middle angle, either by its own
 * percent or because it is the biggest slice. calcCircle shrinks the radii so the farthest
 * exploded slice still fits. In 3D, draw paints the slices from the top of the circle down, and
 * drawValue passes the depth to g.pie. drawMarks and clicked both go through getSliceAngles and
 * sliceCenter, so marks and hit tests follow the rotation-free angles and the exploded centres.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.MultiLine;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TextShape;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Pie series: each value is a slice whose angle is its share of the total of the absolute
 * values, in its own colour. Slices may be moved out of the centre (exploded); marks show
 * labels and percents around the circle. In 3D the pie has the series' depth.
 */
public class Pie extends Circular {

	private ChartPen pen;
	private int explodeBiggest;
	/**
	 * Holds one explode percent per slice index. It only grows as far as the highest index ever
	 * set, and any index past its end reads as 0.
	 */
	private ArrayList<Integer> explodedSlice = new ArrayList<Integer>();
	private boolean dark3D = true;
	/** Size of the hole as a percent of the radius (0 for a plain pie). */
	protected int donutPercent;

	public Pie() {
		this(null);
	}

	public Pie(IBaseChart c) {
		super(c);
		pen = new ChartPen(chart, Color.BLACK);
		bColorEach = true;
		getMarks().setVisible(true);
		getMarks().setStyle(MarksStyle.LABELPERCENT);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
	}

	/** The pen of the slice borders. */
	public ChartPen getPen() {
		return pen;
	}

	/** Percent of the radius the biggest slice is moved out (0 for none). */
	public int getExplodeBiggest() {
		return explodeBiggest;
	}

	/** Sets the percent of the radius the biggest slice is moved out (0 for none). */
	public void setExplodeBiggest(int value) {
		explodeBiggest = setIntegerProperty(explodeBiggest, value);
	}

	/** Percent of the radius the slice at index is moved out. */
	public int getExplodedSlice(int index) {
		return index < explodedSlice.size() ? explodedSlice.get(index) : 0;
	}

	/** Sets the percent of the radius the slice at index is moved out. */
	public void setExplodedSlice(int index, int percent) {
		// Pads the list with zeros up to index, so setting slice 5 on an empty list leaves slices
		// 0 to 4 at 0.
		while (explodedSlice.size() <= index)
			explodedSlice.add(0);
		explodedSlice.set(index, percent);
		invalidate();
	}

	/** True when the 3D sides of the slices are drawn darker. */
	public boolean getDark3D() {
		return dark3D;
	}

	/** Sets whether the 3D sides of the slices are drawn darker. */
	public void setDark3D(boolean value) {
		dark3D = setBooleanProperty(dark3D, value);
	}

	public String getDescription() {
		return Language.getString("GalleryPie");
	}

	protected int numSampleValues() {
		return 8;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		for (int t = 0; t < num; t++)
			add(1 + (int) (999 * r.Random()));
	}

	public void prepareForGallery(boolean cc) {
		super.prepareForGallery(cc);
		setColorEach(true);
	}

	/**
	 * The start and end angle of a slice in radians, counter-clockwise from the right before
	 * the rotation angle: the slices share 2 pi by their absolute values; null points get none.
	 */
	public double[] getSliceAngles(int index) {
		// With values 1, 3 and 4 the total is 8 and k is pi/4, so slice 1 runs from pi/4 to pi.
		// getTotalABS supplies the total, while the loop adds up the absolute values of the
		// non-null points before index.
		double total = getMandatory().getTotalABS(), before = 0;
		for (int t = 0; t < index; t++)
			if (!isNull(t))
				before += Math.abs(getMandatory().value[t]);
		double size = isNull(index) ? 0 : Math.abs(getMandatory().value[index]);
		// A zero total gives every slice the range 0 to 0, and drawValue skips such slices.
		double k = total == 0 ? 0 : 2 * Math.PI / total;
		return new double[] { before * k, (before + size) * k };
	}

	/**
	 * Returns the larger of the slice's own percent and explodeBiggest, the latter only when this
	 * is the slice with the biggest absolute value. Only a strictly bigger value moves big, so on
	 * a tie the first slice wins.
	 */
	private int explodeOf(int index) {
		int res = getExplodedSlice(index);
		if (explodeBiggest > 0) {
			ValueList v = getMandatory();
			int big = 0;
			for (int t = 1; t < getCount(); t++)
				if (Math.abs(v.value[t]) > Math.abs(v.value[big]))
					big = t;
			if (big == index)
				res = Math.max(res, explodeBiggest);
		}
		return res;
	}

	/** The centre of a slice, moved out along its middle angle when exploded. */
	public Point sliceCenter(int index) {
		int p = explodeOf(index);
		if (p == 0)
			return new Point(iCircleXCenter, iCircleYCenter);
		double[] a = getSliceAngles(index);
		// Moves the centre p percent of each radius along the middle angle. With p 20 and a radius
		// of 100, the slice moves 20 pixels out.
		return angleToPos((a[0] + a[1]) / 2, iXRadius * p * 0.01, iYRadius * p * 0.01);
	}

	protected int circleMargin() {
		// Leaves room outside the circle for the arrow plus the widest mark. With hidden marks or
		// no points there is no margin.
		return getMarks().getVisible() && getCount() > 0
				? getMarks().getArrowLength() + maxMarkWidth() : 0;
	}

	protected void calcCircle(Rectangle r) {
		super.calcCircle(r);
		int most = 0;
		for (int t = 0; t < getCount(); t++)
			most = Math.max(most, explodeOf(t));
		// Shrinks both radii so the farthest exploded slice reaches only the original radius. With
		// a radius of 120 and most at 20, the radius becomes 100, and 100 plus 20% of 100 is 120.
		if (most > 0) {
			iXRadius = iXRadius * 100 / (100 + most);
			iYRadius = iYRadius * 100 / (100 + most);
		}
	}

	/** Draws the slice of a point, flat in 2D or with the series' depth in 3D. */
	public void drawValue(int valueIndex) {
		double[] a = getSliceAngles(valueIndex);
		// Skips null points, zero values and zero totals, since all of them give an empty angle
		// range.
		if (a[1] <= a[0])
			return;
		IGraphics3D g = chart.getGraphics3D();
		SeriesFill.brush(g, this, getValueColor(valueIndex));
		g.setPen(pen);
		Point c = sliceCenter(valueIndex);
		double rot = Math.toRadians(getRotationAngle());
		boolean is3D = chart.getAspect().getView3D();
		// g.pie shows the sides below the face: where depth is drawn upward they come forward.
		int far = g.calc3DPos(c.x, c.y, endZ).y < g.calc3DPos(c.x, c.y, startZ).y
				? 2 * startZ - endZ : endZ;
		// Rotation is added here rather than in getSliceAngles. In 2D both depth arguments are 0,
		// and the dark sides are only asked for in 3D.
		g.pie(c.x, c.y, iXRadius, iYRadius, is3D ? far : 0, is3D ? startZ : 0, a[0] + rot,
				a[1] + rot, is3D && dark3D, is3D, donutPercent);
	}

	/**
	 * In 3D the slices are drawn from the top of the circle down, so that each face covers the
	 * sides of the slices beside it.
	 */
	protected void draw() {
		if (!chart.getAspect().getView3D()) {
			super.draw();
			return;
		}
		// Collects the visible indexes firstVisible through lastVisible and sorts them by
		// middleHeight, highest first. A slice centred at the top (sine 1) is drawn before one at
		// the bottom (sine -1).
		Integer[] order = new Integer[lastVisible - firstVisible + 1];
		for (int t = 0; t < order.length; t++)
			order[t] = firstVisible + t;
		java.util.Arrays.sort(order, (i, j) -> Double.compare(middleHeight(j), middleHeight(i)));
		for (int t : order)
			drawValue(t);
	}

	/** The sine of the middle angle of a slice, rotation included: 1 at the top. */
	private double middleHeight(int index) {
		double[] a = getSliceAngles(index);
		// The sine is taken in radians after adding the rotation, the same angle drawValue uses.
		return Math.sin((a[0] + a[1]) / 2 + Math.toRadians(getRotationAngle()));
	}

	/** Places each mark outside its slice, at the middle angle, the arrow length away. */
	public void drawMarks() {
		IGraphics3D g = chart.getGraphics3D();
		int len = marks.getArrowLength();
		for (int t = firstVisible; t <= lastVisible; t++) {
			String s = getMarkText(t);
			// Skips points that are not a multiple of drawEvery, null points, and points with
			// empty mark text.
			if (t % marks.getDrawEvery() != 0 || isNull(t) || s.length() == 0)
				continue;
			TextShape item = marks.markItem(t);
			if (!item.getVisible())
				continue;
			g.setFont(item.getFont());
			MultiLine ml = chart.multiLineTextWidth(s);
			// The frame adds twice the pen width when the pen is visible, else 1 pixel, to both
			// the box width and height.
			int pw = item.getPen().getVisible() ? 2 * item.getPen().getWidth() : 1;
			SeriesMarksPosition p = new SeriesMarksPosition();
			p.width = ml.width + pw;
			p.height = ml.count * g.getFontHeight() + pw;
			double[] a = getSliceAngles(t);
			double mid = (a[0] + a[1]) / 2;
			Point c = sliceCenter(t);
			Point edge = angleToPos(mid, iXRadius, iYRadius);
			Point out = angleToPos(mid, iXRadius + len, iYRadius + len);
			// This is the offset of an exploded slice's centre. Both arrow ends shift by it, so
			// the marks move out together with their slices.
			int dx = c.x - iCircleXCenter, dy = c.y - iCircleYCenter;
			p.arrowFrom.setLocation(edge.x + dx, edge.y + dy);
			// internalDraw lifts the box and arrow end by the arrow length: add it back here.
			p.arrowTo.setLocation(out.x + dx, out.y + dy + len);
			// On the left of the centre the box ends at the arrow end, and on the right it starts
			// there, so the text grows away from the pie.
			p.leftTop.x = p.arrowTo.x - (p.arrowTo.x < c.x ? p.width : 0);
			// Centres the box vertically on the arrow end.
			p.leftTop.y = p.arrowTo.y - p.height / 2;
			drawMark(t, s, p);
		}
	}

	/** The slice that contains x, y (in 2D), or -1. */
	public int clicked(int x, int y) {
		// Until calcCircle has set up the circle there is nothing to hit.
		if (rCircleRect == null)
			return -1;
		// This is the radius of the donut hole, taken from iYRadius; points inside it belong to no
		// slice.
		double r = donutPercent * 0.01 * iYRadius;
		for (int t = 0; t < getCount(); t++) {
			Point c = sliceCenter(t);
			double d = distance(x, y, c.x, c.y);
			// Points farther than iYRadius from the slice centre, or inside the hole, are skipped
			// for that slice.
			if (d > iYRadius || d < r)
				continue;
			double ang = angleOf(x, y, c.x, c.y);
			double[] a = getSliceAngles(t);
			// The half-open range puts a point on a shared border in only one slice.
			if (ang >= a[0] && ang < a[1])
				return t;
		}
		return -1;
	}
}
