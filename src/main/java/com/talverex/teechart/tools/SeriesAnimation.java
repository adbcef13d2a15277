package com.talverex.teechart.tools;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.styles.ValueList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Grows the series from its origin (its smallest value, or a start value) to its real values
 * in steps, one step per timer tick; the value axis keeps the final scale meanwhile.
 */
public class SeriesAnimation extends ToolSeries {

	private static final long serialVersionUID = 1L;

	private int steps = 100;
	private int delay = 10;
	private boolean startAtMin = true;
	private double startValue;
	private transient double[] values;
	private transient int step;
	private transient Timer timer;
	private transient Axis axis;
	private transient boolean axisAutomatic;

	/** The number of steps of the animation. */
	public int getSteps() {
		return steps;
	}

	/** Sets the number of steps of the animation. */
	public void setSteps(int value) {
		steps = Math.max(1, value);
	}

	/** Milliseconds between two steps. */
	public int getDelay() {
		return delay;
	}

	/** Sets the milliseconds between two steps. */
	public void setDelay(int value) {
		delay = value;
	}

	/** True when the series grows from its smallest value, false from the start value. */
	public boolean getStartAtMin() {
		return startAtMin;
	}

	/** Grows the series from its smallest value, or from the start value. */
	public void setStartAtMin(boolean value) {
		startAtMin = value;
	}

	/** The value the series grows from when not from its smallest value. */
	public double getStartValue() {
		return startValue;
	}

	/** Sets the value the series grows from when not from its smallest value. */
	public void setStartValue(double value) {
		startValue = value;
	}

	/** True while the animation runs. */
	public boolean getRunning() {
		return timer != null;
	}

	/** Starts the animation of the series from its first step. */
	public void execute() {
		if (timer != null || iSeries == null || iSeries.getCount() == 0)
			return;
		ValueList v = iSeries.getMandatory();
		values = new double[v.count];
		System.arraycopy(v.value, 0, values, 0, v.count);
		boolean vertical = iSeries.getYMandatory();
		axis = vertical ? iSeries.getVertAxis() : iSeries.getHorizAxis();
		axisAutomatic = axis.getAutomatic();
		if (axisAutomatic)
			axis.setMinMax(vertical ? chart.getMinYValue(axis) : chart.getMinXValue(axis),
					vertical ? chart.getMaxYValue(axis) : chart.getMaxXValue(axis));
		step = 0;
		timer = new Timer(delay, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextStep();
			}
		});
		nextStep();
		timer.start();
	}

	/** Moves the series one step on; at the last step it gets its real values back. */
	void nextStep() {
		if (timer == null)
			return;
		step++;
		double origin = startAtMin ? values[0] : startValue;
		if (startAtMin)
			for (double d : values)
				origin = Math.min(origin, d);
		ValueList v = iSeries.getMandatory();
		for (int t = 0; t < values.length && t < v.count; t++)
			v.value[t] = step >= steps ? values[t] : origin + (values[t] - origin) * step / steps;
		v.statsOk = false;
		if (step >= steps) {
			timer.stop();
			timer = null;
			if (axisAutomatic)
				axis.setAutomatic(true);
		}
		iSeries.repaint();
	}
}
