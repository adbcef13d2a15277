package com.talverex.teechart;

import javax.swing.ToolTipManager;

/**
 * A tooltip that the chart asks its host to show: the delay before it shows, and whether it
 * is showing.
 */
public class ToolTip extends TeeBase {

	private int initialDelay = 500;
	private transient boolean active;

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

	/** Whether the tooltip is showing. */
	public boolean getActive() {
		return active;
	}

	/**
	 * Shows the tooltip, after its initial delay, or hides it by taking its text off the host.
	 */
	public void setActive(boolean value) {
		active = value;
		if (value)
			ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
		else if (chart != null && chart.getParent() != null)
			chart.getParent().setToolTip(this, null);
	}
}
