/*
 * Dash patterns in units of pen width, scaled for each pen by getDashes; the constant order is the
 * editor index used by getValue and fromValue.
 */
package com.talverex.teechart.drawing;

/**
 * Dash pattern of a pen. The order is the pen editor's style list.
 */
public enum DashStyle {
	/** A continuous line. */
	SOLID(null),
	/** Dashes. */
	DASH(new float[] { 3, 1 }),
	/** Dots. */
	DOT(new float[] { 1, 1 }),
	/** Alternating dashes and dots. */
	DASHDOT(new float[] { 3, 1, 1, 1 }),
	/** A dash followed by two dots. */
	DASHDOTDOT(new float[] { 3, 1, 1, 1, 1, 1 });

	private final float[] pattern;

	DashStyle(float[] pattern) {
		this.pattern = pattern;
	}

	/**
	 * The dash lengths for a pen of the given width (each unit is one pen width, at least 1
	 * pixel), or null for a solid line.
	 */
	public float[] getDashes(int width) {
		if (pattern == null)
			return null;
		// A fresh array on each call, so callers cannot alter the shared pattern. DASHDOT at width
		// 3 gives {9, 3, 3, 3}, and width 0 counts as 1.
		float[] result = new float[pattern.length];
		for (int i = 0; i < pattern.length; i++)
			result[i] = pattern[i] * Math.max(1, width);
		return result;
	}

	/** The position of this style in the editor's list. */
	public int getValue() {
		return ordinal();
	}

	/** The style at a position of the editor's list. */
	public static DashStyle fromValue(int value) {
		return values()[value];
	}
}
