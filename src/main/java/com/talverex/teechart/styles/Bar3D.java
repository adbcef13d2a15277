/*
 * A bar series with a third value list, offset, that serves as each bar's own base. add(x, y,
 * offset) sets the offset as tempValue before the two-value add. barBounds keeps the parent's
 * placement across the axis but replaces the extent by the span from offset to Y. The Y range
 * widens to include the offsets, and useOrigin is off, so 0 is not forced onto the axis.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.languages.Language;

/**
 * Bar 3D series: bars that start at an origin of their own for each point (the offset
 * values) instead of the common origin, up to their Y value.
 */
public class Bar3D extends Bar {

	private ValueList offsetValues;

	public Bar3D() {
		this(null);
	}

	public Bar3D(IBaseChart c) {
		super(c);
		offsetValues = new ValueList(this, Language.getString("ValuesOffset"));
		useOrigin = false;
	}

	public String getDescription() {
		return Language.getString("GalleryBar3D");
	}

	/** Adds a bar at x from offset up to y and returns its index. */
	public int add(double x, double y, double offset) {
		offsetValues.tempValue = offset;
		return add(x, y);
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = randomBounds(num);
		for (int t = 0; t < num; t++) {
			double offset = r.MinY + r.DifY * 0.5 * r.Random();
			add(r.tmpX, offset + r.DifY * 0.5 * r.Random(), offset);
			r.tmpX += r.StepX;
		}
	}

	public double getMinYValue() {
		return Math.min(super.getMinYValue(), offsetValues.getMinimum());
	}

	public double getMaxYValue() {
		return Math.max(super.getMaxYValue(), offsetValues.getMaximum());
	}

	/** The bar of a point, from its offset to its value. */
	public Rectangle barBounds(int index) {
		Rectangle r = super.barBounds(index);
		// Only vertical pixels are used, so the bar always runs along Y whatever yMandatory holds.
		// An offset of 10 with a Y of 4 gives a bar from 4 to 10.
		int v0 = calcYPosValue(offsetValues.value[index]), v1 = calcYPosValue(vyValues.value[index]);
		return Rectangle.fromLTRB(r.x, Math.min(v0, v1), r.getRight(), Math.max(v0, v1));
	}
}
