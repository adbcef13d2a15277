/*
 * A random source plus public fields that a caller fills, such as the result of randomBounds, used
 * to generate sample values.
 */
package com.talverex.teechart.styles;

import java.util.Random;

/**
 * Bounds and running state of the random walk that fills a series with sample values.
 */
public class SeriesRandom {
	/** Smallest Y, X step, Y range, and the walk's current Y and X. */
	public double MinY, StepX, DifY, tmpY, tmpX;

	private final Random random = new Random();

	/** A random number from 0 (included) to 1 (excluded). */
	public double Random() {
		return random.nextDouble();
	}
}
