/*
 * A Title that keeps Title's own defaults, unlike Footer, which clears onTop.
 */
package com.talverex.teechart;

/**
 * A title at the top of the chart.
 */
public class Header extends Title {

	/**
	 * Creates an empty header of a chart.
	 */
	public Header(IBaseChart c) {
		super(c);
	}
}
