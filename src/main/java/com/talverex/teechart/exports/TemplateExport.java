/*
 * Writes the chart's whole object graph with Java serialisation; anything reachable from the chart
 * that is not serialisable makes writeObject throw NotSerializableException.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.Chart;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Saves the chart as a template: the whole chart (series, values, titles, axes...) in Java
 * serialisation, which imports.Imports reads back.
 */
public class TemplateExport extends ExportFormat {

	/**
	 * Creates the export of a chart.
	 */
	public TemplateExport(Chart chart) {
		super(chart);
	}

	/**
	 * Writes the chart as a template.
	 */
	public void toStream(OutputStream stream) throws IOException {
		ObjectOutputStream output = new ObjectOutputStream(stream);
		output.writeObject(chart);
		// Flushes rather than closes, so the caller's stream stays open while the buffered data
		// still reaches it.
		output.flush();
	}
}
