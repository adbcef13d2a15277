/*
 * Places polar points on a clock face: hour X values become angles with 12 at the top, and the
 * twelve spokes are labelled 1 to 12, with spoke 0 showing 12.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Clock series: a polar series whose X values are hours (0 to 12) placed as on a clock face,
 * with the hours 1 to 12 around the circle.
 */
public class Clock extends CustomPolar {

	public Clock() {
		this(null);
	}

	public Clock(IBaseChart c) {
		super(c);
		setCircled(true);
	}

	public String getDescription() {
		return Language.getString("GalleryClock");
	}

	protected int numSampleValues() {
		return 12;
	}

	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		for (int t = 0; t < num; t++)
			add(t * 12.0 / num, 200 + (int) (800 * r.Random()));
	}

	protected int spokeCount() {
		return 12;
	}

	protected double spokeAngle(int k) {
		// Spoke k sits at 90 - 30k degrees: spoke 3 is at 0, the right side, so the angle turns
		// clockwise as k grows.
		return 90 - 30 * k;
	}

	protected String spokeLabel(int k) {
		return Integer.toString(k == 0 ? 12 : k);
	}

	/** The hour of a point turned to degrees: 12 at the top, 3 at the right. */
	protected double pointAngle(int valueIndex) {
		// Fractional hours give angles in between: 1.5 gives 45 degrees.
		return 90 - 30 * vxValues.value[valueIndex];
	}
}
