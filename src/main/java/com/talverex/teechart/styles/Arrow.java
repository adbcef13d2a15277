/*
 * An arrow series that keeps two extra value lists, end X and end Y, beside the inherited X and Y.
 * The four-value add parks the end values before the ordinary add. Drawing, hit testing and the
 * four axis extremes each read both the start and the end of a point. As a result, an arrow is
 * drawn, clicked and kept inside the axes along its whole length.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Arrow series: an arrow from each X, Y point to its end X, end Y point; the pointer's sizes
 * give the width and length of the head, its pen the outline.
 */
public class Arrow extends Points {

	private ValueList endXValues, endYValues;

	public Arrow() {
		this(null);
	}

	public Arrow(IBaseChart c) {
		super(c);
		endXValues = new ValueList(this, Language.getString("ValuesArrowEndX"));
		endYValues = new ValueList(this, Language.getString("ValuesArrowEndY"));
		point.setInflateMargins(false);
	}

	public String getDescription() {
		return Language.getString("GalleryArrow");
	}

	/** Adds an arrow from x0, y0 to x1, y1 and returns its index. */
	public int add(double x0, double y0, double x1, double y1) {
		// The end values are set as tempValue before the two-value add, so they are in place when
		// that add stores the point.
		endXValues.tempValue = x1;
		endYValues.tempValue = y1;
		return add(x0, y0);
	}

	protected int numSampleValues() {
		return 15;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = randomBounds(num);
		for (int t = 0; t < num; t++) {
			double y = r.MinY + r.DifY * r.Random();
			// Each arrow ends up to three X steps to the right, taking Random() as 0 to 1. Its end
			// lies within a quarter of the Y range above or below its start, since (Random() -
			// 0.5) / 2 is at most ±0.25.
			add(r.tmpX, y, r.tmpX + r.StepX * 3 * r.Random(), y + r.DifY * (r.Random() - 0.5) / 2);
			r.tmpX += r.StepX;
		}
	}

	private Point end(int index) {
		// The end point's pixels come from its end values, through the same axis scaling that
		// positions the start.
		return new Point(calcXPosValue(endXValues.value[index]), calcYPosValue(endYValues.value[index]));
	}

	public void drawValue(int valueIndex) {
		// A null point draws nothing. The head is twice the pointer's horizontal size wide and
		// twice its vertical size long, and the arrow lies at the series' middle depth.
		if (!isNull(valueIndex))
			SeriesFill.canvas(this, point.getPen(), getValueColor(valueIndex)).arrow(true,
					new Point(calcXPos(valueIndex), calcYPos(valueIndex)), end(valueIndex),
					2 * point.getHorizSize(), 2 * point.getVertSize(), getMiddleZ());
	}

	public int clicked(int x, int y) {
		if (chart != null)
			for (int t = getCount() - 1; t >= 0; t--) {
				Point e = end(t);
				if (!isNull(t) && Graphics3D.pointInLineTolerance(new Point(x, y),
						screen(calcXPos(t), calcYPos(t)), screen(e.x, e.y), Math.max(3, point.getHorizSize())))
					return t;
			}
		return -1;
	}

	public double getMinXValue() {
		// The X range spans both the start and the end values, so arrows pointing left or right of
		// their start stay on the axis; the Y methods below do the same.
		return Math.min(super.getMinXValue(), endXValues.getMinimum());
	}

	public double getMaxXValue() {
		return Math.max(super.getMaxXValue(), endXValues.getMaximum());
	}

	public double getMinYValue() {
		return Math.min(super.getMinYValue(), endYValues.getMinimum());
	}

	public double getMaxYValue() {
		return Math.max(super.getMaxYValue(), endYValues.getMaximum());
	}
}
