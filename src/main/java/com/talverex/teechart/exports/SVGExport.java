/*
 * Exports a chart as SVG by painting it through a Graphics3DSVG that writes to the given stream,
 * which is not closed here.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.Chart;
import com.talverex.teechart.drawing.Graphics3DSVG;

import java.io.OutputStream;

/**
 * Saves the chart as an SVG picture.
 */
public class SVGExport extends ExportFormat {

	/**
	 * Creates the export of a chart.
	 */
	public SVGExport(Chart chart) {
		super(chart);
	}

	/**
	 * Writes the chart as an SVG document.
	 */
	public void toStream(OutputStream stream) {
		chart.paint(new Graphics3DSVG(stream, chart), chart.getWidth(), chart.getHeight());
	}
}
