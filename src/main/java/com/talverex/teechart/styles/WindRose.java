/*
 * Maps compass bearings onto polar angles as 90 minus the bearing, so 0 points up and bearings
 * grow clockwise. The constructor circles the chart and sets 22.5-degree spokes, giving 16 around
 * the circle, matching the 16 sample values. Spoke labels come from a comma-separated language
 * string, one name per equal share of the circle.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

import java.text.DecimalFormat;

/**
 * Wind rose series: a polar series whose X values are compass bearings (degrees clockwise
 * from north at the top), with compass points around the circle.
 */
public class WindRose extends CustomPolar {

	public WindRose() {
		this(null);
	}

	public WindRose(IBaseChart c) {
		super(c);
		setCircled(true);
		setAngleIncrement(22.5);
	}

	public String getDescription() {
		return Language.getString("GalleryWindRose");
	}

	protected int numSampleValues() {
		return 16;
	}

	/** Spoke k stands at bearing k times the angle increment. */
	protected double spokeAngle(int k) {
		// With an increment of 22.5, spoke 4 is bearing 90 and angle 0, to the right.
		return 90 - k * getAngleIncrement();
	}

	/** The compass point of a spoke's bearing, or the bearing when it is between two. */
	protected String spokeLabel(int k) {
		double b = (k * getAngleIncrement()) % 360;
		String[] names = Language.getString("WindRoseLabels").split(",");
		// i is whole only when the bearing falls on a name: with 16 names each covers 22.5, so
		// bearing 45 gives names[2]; with 8 names bearing 22.5 gives 0.5 and is written as a
		// number.
		double i = b / (360.0 / names.length);
		// The modulo sends a bearing just under 360 that rounds up to names.length back to
		// names[0].
		return Math.abs(i - Math.round(i)) < 1e-9 ? names[(int) Math.round(i) % names.length]
				: new DecimalFormat(getValueFormat()).format(b);
	}

	protected double pointAngle(int valueIndex) {
		return 90 - vxValues.value[valueIndex];
	}
}
