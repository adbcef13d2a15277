/*
 * Copies the series' mandatory values, then rewrites them on each timer tick, growing them from
 * their smallest value towards the copy. While it runs, the value axis is held at the final range.
 * execute sets up the copy, the axis and the timer, and nextStep writes one step. The last step
 * puts back the exact values, stops the timer and returns the axis to automatic when it was so
 * before.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.styles.ValueList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Grows the series from its smallest value to its real values in 100 steps, one step per timer
 * tick of 10 milliseconds; the value axis keeps the final scale meanwhile.
 */
public class SeriesAnimation extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/** The number of steps of the animation. */
	private static final int STEPS = 100;

	/**
	 * A copy of the real values, needed because the series' own array is overwritten by every
	 * step.
	 */
	private transient double[] values;
	private transient int step;
	private transient Timer timer;
	private transient Axis axis;
	/**
	 * Whether the axis was automatic before; only then is it made automatic again at the end.
	 */
	private transient boolean axisAutomatic;

	/** Starts the animation of the series from its first step. */
	public void execute() {
		// A running animation is not restarted, and a series without points is not animated.
		if (timer != null || iSeries == null || iSeries.getCount() == 0)
			return;
		ValueList v = iSeries.getMandatory();
		values = new double[v.count];
		System.arraycopy(v.value, 0, values, 0, v.count);
		boolean vertical = iSeries.getYMandatory();
		axis = vertical ? iSeries.getVertAxis() : iSeries.getHorizAxis();
		axisAutomatic = axis.getAutomatic();
		// The axis is fixed at the series' final range so the scale does not change as the values
		// grow.
		if (axisAutomatic)
			axis.setMinMax(vertical ? chart.getMinYValue(axis) : chart.getMinXValue(axis),
					vertical ? chart.getMaxYValue(axis) : chart.getMaxXValue(axis));
		step = 0;
		timer = new Timer(10, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextStep();
			}
		});
		// The first step is applied at once, before the first tick.
		nextStep();
		timer.start();
	}

	/** Moves the series one step on; at the last step it gets its real values back. */
	void nextStep() {
		if (timer == null)
			return;
		step++;
		// origin is the smallest real value, where every point starts.
		double origin = values[0];
		for (double d : values)
			origin = Math.min(origin, d);
		ValueList v = iSeries.getMandatory();
		// Also bounded by the current count, so a series with fewer points than the copy takes
		// only what fits.
		for (int t = 0; t < values.length && t < v.count; t++)
			v.value[t] = step >= STEPS ? values[t] : origin + (values[t] - origin) * step / STEPS;
		v.statsOk = false;
		if (step >= STEPS) {
			timer.stop();
			timer = null;
			if (axisAutomatic)
				axis.setAutomatic(true);
		}
		iSeries.repaint();
	}
}
