/*
 * A Title that differs from the default only by clearing onTop after Title's constructor.
 */
package com.talverex.teechart;

/**
 * A title at the bottom of the chart.
 */
public class Footer extends Title {

	/**
	 * Creates an empty footer of a chart.
	 */
	public Footer(IBaseChart c) {
		super(c);
		onTop = false;
	}
}
