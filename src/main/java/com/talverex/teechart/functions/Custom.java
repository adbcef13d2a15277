/*
 * Evaluates a caller-supplied Calculator at a series of X values. addPoints uses the first
 * source's X values when there is one. Otherwise it uses numPoints values from startX, spaced by
 * the period. Each setter calls recalculate so the points follow. Calculator extends Serializable
 * so it can go through Java serialisation with the function.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * y = f(x), f given by the caller: at each X of the first source, or without a source at
 * numPoints X values from startX, period apart.
 */
public class Custom extends Function {

	/** The caller's f(x). */
	public interface Calculator extends Serializable {
		/** Returns y for x. */
		double calculate(double x);
	}

	private Calculator calculator;
	private double startX;
	private int numPoints = 100;

	/** Creates the function with a step of 1. */
	public Custom() {
		noSourceRequired = true;
		setPeriod(1);
	}

	/** Returns the caller's f(x). */
	public Calculator getCalculator() {
		return calculator;
	}

	/** Sets the caller's f(x) and recomputes the points. */
	public void setCalculator(Calculator value) {
		calculator = value;
		recalculate();
	}

	/** Returns the first X without a source. */
	public double getStartX() {
		return startX;
	}

	/** Sets the first X without a source, and recomputes the points. */
	public void setStartX(double value) {
		startX = value;
		recalculate();
	}

	/** Returns how many points are made without a source. */
	public int getNumPoints() {
		return numPoints;
	}

	/** Sets how many points are made without a source, and recomputes the points. */
	public void setNumPoints(int value) {
		numPoints = value;
		recalculate();
	}

	/** Adds f(x) at each X of the first source, or over the range when there is none. */
	public void addPoints(ArrayList sources) {
		// With no calculator, no points are added.
		if (calculator == null)
			return;
		Series s = firstSource(sources);
		int count = (s == null) ? numPoints : s.getCount();
		for (int t = 0; t < count; t++) {
			// Example: startX 0, period 0.5 and numPoints 4 give X values 0, 0.5, 1 and 1.5.
			double x = (s == null) ? startX + t * getPeriod() : s.getNotMandatory().value[t];
			addPoint(x, calculator.calculate(x));
		}
	}
}
