/*
 * Exports a chart as PDF in two steps. First chart.paint draws through a Graphics3DPDF that
 * records into a fresh PDFData, then save writes the file with a page the chart's width and height
 * in points. Painting must finish before save, because save reads the content, fonts and images
 * gathered during painting.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.Chart;
import com.talverex.teechart.drawing.Graphics3DPDF;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves the chart as a PDF document of one page as large as the chart.
 */
public class PDFExport extends ExportFormat {

	/**
	 * Creates the export of a chart.
	 */
	public PDFExport(Chart chart) {
		super(chart);
	}

	/**
	 * Writes the chart as a PDF document.
	 */
	public void toStream(OutputStream stream) throws IOException {
		PDFData data = new PDFData();
		int width = chart.getWidth();
		int height = chart.getHeight();
		chart.paint(new Graphics3DPDF(data, chart), width, height);
		data.save(stream, width, height);
	}
}
