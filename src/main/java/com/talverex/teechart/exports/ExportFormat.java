/*
 * Holds the chart to save and leaves the writing to each subclass's toStream; toFile wraps a
 * buffered file stream around that call.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.Chart;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A way of saving a chart: to a stream, or to a file. Pictures are painted through the chart's
 * own host at the chart's size.
 */
public abstract class ExportFormat {

	/** The chart saved. */
	protected Chart chart;

	protected ExportFormat(Chart chart) {
		this.chart = chart;
	}

	/**
	 * Sets the chart saved.
	 */
	public void setChart(Chart chart) {
		this.chart = chart;
	}

	/**
	 * Writes the chart to a stream, which stays open.
	 */
	public abstract void toStream(OutputStream stream) throws IOException;

	/**
	 * Writes the chart to a file.
	 */
	public void toFile(String fileName) throws IOException {
		// toFile owns this stream: try-with-resources flushes and closes it even when toStream
		// throws, while toStream itself leaves streams open.
		try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(fileName))) {
			toStream(stream);
		}
	}
}
