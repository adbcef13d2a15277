/*
 * A checked exception carrying only a message, raised on misuse of a chart.
 */
package com.talverex.teechart;

/**
 * An error in the use of a chart, such as a series that would use itself as its data source.
 */
public class ChartException extends Exception {

	/** An error with a message. */
	public ChartException(String message) {
		super(message);
	}
}
