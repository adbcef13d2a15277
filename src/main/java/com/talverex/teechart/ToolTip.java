/*
 * Keeps a delay for the chart's tooltip and, through the chart's parent, turns the tooltip off.
 */
package com.talverex.teechart;

import javax.swing.ToolTipManager;

/**
 * A tooltip that the chart asks its host to show, after a delay.
 */
public class ToolTip extends TeeBase {

	private int initialDelay = 500;

	/**
	 * Creates a tooltip of a chart.
	 */
	public ToolTip(Chart c) {
		super(c);
	}

	/** The delay in milliseconds before the tooltip shows. */
	public int getInitialDelay() {
		return initialDelay;
	}

	/** Sets the delay in milliseconds before the tooltip shows. */
	public void setInitialDelay(int value) {
		initialDelay = value;
	}

	/**
	 * Shows the tooltip, after its initial delay, or hides it by taking its text off the host.
	 */
	public void setActive(boolean value) {
		// Turning on only sets the delay on Swing's shared ToolTipManager, which applies to every
		// component. Turning off with no chart or no parent does nothing.
		if (value)
			ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
		else if (chart != null && chart.getParent() != null)
			chart.getParent().setToolTip(this, null);
	}
}
