/*
 * Reuses MACD on the volume series, whose closes are its mandatory values, and turns the
 * difference into a percentage.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Percentage volume oscillator: (fast - slow) / slow * 100, from the exponential moving
 * averages of the volume over 12 points and over the period.
 */
public class PVO extends MACD {

	/** Returns the Volume source, else the first one. */
	protected Series mainSource(ArrayList sources) {
		Series result = volume(sources);
		return (result == null) ? firstSource(sources) : result;
	}

	protected double value(double fast, double slow) {
		// A zero slow average gives NaN and the point is skipped; fast 110 and slow 100 give 10.
		return (slow == 0) ? Double.NaN : 100 * (fast - slow) / slow;
	}
}
