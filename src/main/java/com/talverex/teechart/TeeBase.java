/*
 * Gives chart objects a link to their chart and a way to ask it to repaint. The setXProperty
 * helpers return the new value for the caller to store and call invalidate only when that value
 * changed. The chart link is transient, so after deserialization it is null until setChart runs
 * again.
 */
package com.talverex.teechart;

import java.io.Serializable;

/**
 * Base class of the chart's objects: keeps the chart they belong to and tells it to repaint
 * when a property changes.
 */
public class TeeBase implements Serializable {

	/** The chart this object belongs to. */
	protected transient IBaseChart chart;

	/** An object that belongs to no chart yet. */
	public TeeBase() {
	}

	/**
	 * Only stores the chart: subclasses that override setChart may not be ready to run it yet.
	 */
	public TeeBase(IBaseChart c) {
		chart = c;
	}

	/**
	 * Returns the chart this object belongs to; a chart belongs to itself.
	 */
	public IBaseChart getChart() {
		// A chart object with no chart of its own returns itself, so invalidate on a chart still
		// reaches doBaseInvalidate.
		if (chart == null && this instanceof IBaseChart)
			return (IBaseChart) this;
		return chart;
	}

	/**
	 * Sets the chart this object belongs to.
	 */
	public void setChart(IBaseChart c) {
		chart = c;
	}

	/**
	 * Tells the chart that this object changed, so that it repaints.
	 */
	public void invalidate() {
		IBaseChart c = getChart();
		if (c != null)
			c.doBaseInvalidate();
	}

	/**
	 * Returns value, invalidating the chart when it differs from oldValue.
	 */
	protected String setStringProperty(String oldValue, String value) {
		// The comparison is null-safe: null to "" counts as a change, and null to null does not.
		if (oldValue == null ? value != null : !oldValue.equals(value))
			invalidate();
		return value;
	}

	/**
	 * Returns value, invalidating the chart when it differs from oldValue.
	 */
	protected boolean setBooleanProperty(boolean oldValue, boolean value) {
		if (oldValue != value)
			invalidate();
		return value;
	}

	/**
	 * Returns value, invalidating the chart when it differs from oldValue.
	 */
	protected int setIntegerProperty(int oldValue, int value) {
		if (oldValue != value)
			invalidate();
		return value;
	}
}
