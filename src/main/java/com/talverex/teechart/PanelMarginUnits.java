/*
 * Names the margin units that Panel.margin checks, each carrying a fixed number that getValue
 * returns.
 */
package com.talverex.teechart;

/**
 * The units of the panel margins.
 */
public enum PanelMarginUnits {
	/** Margins are a percent of the chart's width or height. */
	PERCENT(0),
	/** Margins are pixels. */
	PIXELS(1);

	private final int value;

	PanelMarginUnits(int value) {
		this.value = value;
	}

	/**
	 * Returns the number of the units: 0 percent, 1 pixels.
	 */
	public int getValue() {
		return value;
	}
}
