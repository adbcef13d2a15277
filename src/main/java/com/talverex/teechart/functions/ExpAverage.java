package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;

import java.util.ArrayList;

/**
 * Exponential average: the first value, then each value times the weight plus the previous
 * average times one less the weight.
 */
public class ExpAverage extends MovingFunction {

	private double weight = 0.2;

	/** Returns the weight of each new value, from 0 to 1. */
	public double getWeight() {
		return weight;
	}

	/** Sets the weight of each new value, from 0 to 1, and recomputes the points. */
	public void setWeight(double value) {
		if (weight != value) {
			weight = value;
			recalculate();
		}
	}

	protected double[] calculate(ArrayList sources, Series s, int count, int n) {
		double[] v = s.getMandatory().value;
		double[] result = empty(count);
		for (int t = 0; t < count; t++)
			result[t] = (t == 0) ? v[0] : weight * v[t] + (1 - weight) * result[t - 1];
		return result;
	}
}
