/*
 * Stores a second corner for each point in two extra value lists, so a point is a box from X, Y to
 * X1, Y1. Drawing turns both corners into pixels, normalises them into a rectangle and draws the
 * chosen figure in it. The same rectangle drives hit testing and the mark position, and the axis
 * ranges take in both corners.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Shape series: a figure (rectangle, circle, triangle …) for each point between its corners
 * X0, Y0 (the X and Y values) and X1, Y1, with the point's label written in its centre.
 */
public class Shape extends Series {

	/**
	 * These run parallel to the X and Y lists: index i of each gives the second corner of point i.
	 */
	private ValueList x1Values, y1Values;
	private ShapeStyle style = ShapeStyle.RECTANGLE;
	private ChartPen pen;
	private ChartFont font;

	public Shape() {
		this(null);
	}

	public Shape(IBaseChart c) {
		super(c);
		// X values are kept unsorted, so points stay in the order they were added.
		vxValues.setOrder(ValueListOrder.NONE);
		x1Values = new ValueList(this, Language.getString("ValuesX1"));
		y1Values = new ValueList(this, Language.getString("ValuesY1"));
		pen = new ChartPen(chart, Color.BLACK);
		font = new ChartFont(chart);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		// pen is null if this is reached before the constructor has created it, so the forwarding
		// is skipped then.
		if (pen != null) {
			pen.setChart(chart);
			font.setChart(chart);
		}
	}

	public String getDescription() {
		return Language.getString("GalleryShape");
	}

	/** The figure drawn. */
	public ShapeStyle getStyle() {
		return style;
	}

	/** Sets the figure drawn. */
	public void setStyle(ShapeStyle value) {
		if (style != value) {
			style = value;
			invalidate();
		}
	}

	/** Adds a figure from x0, y0 to x1, y1 with text and returns its index. */
	public int add(double x0, double y0, double x1, double y1, String text) {
		// The second corner goes into tempValue first, so it is in place when add(x0, y0, text)
		// appends the point.
		x1Values.tempValue = x1;
		y1Values.tempValue = y1;
		return add(x0, y0, text);
	}

	public void createSubGallery(Gallery list) {
		list.createSubChart(Language.getString("Rectangle"));
		list.createSubChart(Language.getString("Circle"));
		list.createSubChart(Language.getString("Triangle"));
	}

	public void setSubGallery(int index) {
		// Index 1 gives circles, 2 gives triangles, and 0 or any other index gives rectangles.
		setStyle(index == 1 ? ShapeStyle.CIRCLE : index == 2 ? ShapeStyle.TRIANGLE : ShapeStyle.RECTANGLE);
	}

	protected int numSampleValues() {
		return 3;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = randomBounds(num);
		// A zero step becomes 1 so the figures do not all fall on the same X.
		double step = r.StepX == 0 ? 1 : r.StepX;
		for (int t = 0; t < num; t++) {
			double y = r.MinY + r.DifY * 0.5 * r.Random();
			// Each figure covers 10 to 90 percent of its step, so with tmpX 0 and step 1 it runs
			// from 0.1 to 0.9. Its first Y lies in the lower half of the range, and its height is
			// 20 to 50 percent of DifY.
			add(r.tmpX + step * 0.1, y, r.tmpX + step * 0.9, y + r.DifY * (0.2 + 0.3 * r.Random()), "");
			r.tmpX += step;
		}
	}

	/** The figure's bounds in pixels. */
	private Rectangle bounds(int index) {
		int x0 = calcXPosValue(vxValues.value[index]), x1 = calcXPosValue(x1Values.value[index]);
		int y0 = calcYPosValue(vyValues.value[index]), y1 = calcYPosValue(y1Values.value[index]);
		// The corners may come in any order; min and max give a rectangle with no negative size,
		// so pixels x0 120 and x1 80 become left 80, right 120.
		return Rectangle.fromLTRB(Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1));
	}

	/** The centre of the figure. */
	public int calcXPos(int index) {
		Rectangle r = bounds(index);
		return r.x + r.width / 2;
	}

	/** The top of the figure. */
	public int calcYPos(int index) {
		return bounds(index).y;
	}

	public void drawValue(int valueIndex) {
		if (isNull(valueIndex))
			return;
		// Because bounds is normalised, LINE always runs from top-left to bottom-right, whatever
		// corner order the point was added with.
		Rectangle r = bounds(valueIndex);
		IGraphics3D g = SeriesFill.canvas(this, pen, getValueColor(valueIndex));
		boolean is3D = chart.getAspect().getView3D();
		int z = getMiddleZ(), l = r.x, t = r.y, ri = r.getRight(), b = r.getBottom();
		int cx = l + r.width / 2, cy = t + r.height / 2;
		if (style == ShapeStyle.RECTANGLE) {
			if (is3D)
				g.cube(r, getStartZ(), getEndZ(), true);
			else
				g.rectangle(r);
		} else if (style == ShapeStyle.CIRCLE)
			g.ellipse(r, z);
		else if (style == ShapeStyle.TRIANGLE) {
			if (is3D)
				g.pyramid(true, r, getStartZ(), getEndZ(), true);
			else
				g.polygon(z, new Point[] { new Point(l, b), new Point(cx, t), new Point(ri, b) });
		} else if (style == ShapeStyle.INVERTTRIANGLE)
			g.polygon(z, new Point[] { new Point(l, t), new Point(ri, t), new Point(cx, b) });
		else if (style == ShapeStyle.DIAMOND)
			g.polygon(z, new Point[] { new Point(cx, t), new Point(ri, cy), new Point(cx, b), new Point(l, cy) });
		else {
			g.getPen().setColor(getValueColor(valueIndex));
			if (style == ShapeStyle.LINE)
				g.line(l, t, ri, b, z);
			if (style == ShapeStyle.HORIZLINE || style == ShapeStyle.CROSS)
				g.line(l, cy, ri, cy, z);
			if (style == ShapeStyle.VERTLINE || style == ShapeStyle.CROSS)
				g.line(cx, t, cx, b, z);
			if (style == ShapeStyle.DIAGCROSS) {
				g.line(l, t, ri, b, z);
				g.line(l, b, ri, t, z);
			}
		}
		String text = getLabels().getString(valueIndex);
		if (text.length() != 0) {
			g.setFont(font);
			StringAlignment old = g.getTextAlign();
			// The text is centred on cx and raised by half the font height to sit across cy; the
			// old alignment is restored afterwards for later drawing.
			g.setTextAlign(StringAlignment.CENTER);
			g.textOut(cx, cy - g.getFontHeight() / 2, is3D ? getStartZ() : 0, text);
			g.setTextAlign(old);
		}
	}

	public int clicked(int x, int y) {
		// The highest index is tested first, so among overlapping figures the last one added is
		// returned; every style is tested with its full rectangle at the middle depth.
		if (chart != null)
			for (int t = getCount() - 1; t >= 0; t--)
				if (!isNull(t) && Graphics3D.pointInPolygon(new Point(x, y),
						chart.getGraphics3D().fourPointsFromRect(bounds(t), getMiddleZ())))
					return t;
		return -1;
	}

	public double getMinXValue() {
		// The far corners are included so that figures are not cut off at the axis ends.
		return Math.min(super.getMinXValue(), x1Values.getMinimum());
	}

	public double getMaxXValue() {
		return Math.max(super.getMaxXValue(), x1Values.getMaximum());
	}

	public double getMinYValue() {
		return Math.min(super.getMinYValue(), y1Values.getMinimum());
	}

	public double getMaxYValue() {
		return Math.max(super.getMaxYValue(), y1Values.getMaximum());
	}
}
