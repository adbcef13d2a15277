/*
 * Static numeric helpers that wrap java.lang.Math for rounding, squaring and angles, plus a
 * three-way comparison of doubles; none of them keeps state.
 */
package com.talverex.teechart.misc;

/**
 * Small numeric helpers used in drawing and layout.
 */
public final class MathUtils {

	private MathUtils() {
	}

	/** Rounds to the nearest int, halves up. */
	public static int round(double value) {
		return (int) Math.round(value);
	}

	/** The square of a value. */
	public static double sqr(double value) {
		return value * value;
	}

	/** The angle in radians of the point x, y from the origin. */
	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	/** -1, 0 or 1 as a is less than, equal to or greater than b. */
	public static int compareDoubles(double a, double b) {
		// A NaN on either side makes both tests false, so it compares as equal and gives 0.
		return a < b ? -1 : (a > b ? 1 : 0);
	}
}
