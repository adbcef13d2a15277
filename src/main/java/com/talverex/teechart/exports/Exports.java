/*
 * Builds one exporter of each kind for a chart at construction, and the getters hand out those
 * same instances. setChart retargets all four at once.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.Chart;

/**
 * The ways a chart is saved: as a bitmap image, SVG, PDF, or a template.
 */
public class Exports {

	private final ImageExport image;
	private final SVGExport svg;
	private final PDFExport pdf;
	private final TemplateExport template;

	/**
	 * Creates the exports of a chart.
	 */
	public Exports(Chart chart) {
		// Each exporter starts with the same chart.
		image = new ImageExport(chart);
		svg = new SVGExport(chart);
		pdf = new PDFExport(chart);
		template = new TemplateExport(chart);
	}

	/**
	 * Sets the chart saved.
	 */
	public void setChart(Chart chart) {
		// All four are updated together, so no exporter keeps writing an older chart.
		image.setChart(chart);
		svg.setChart(chart);
		pdf.setChart(chart);
		template.setChart(chart);
	}

	/**
	 * Returns the bitmap image export (PNG, JPEG, GIF).
	 */
	public ImageExport getImage() {
		return image;
	}

	/**
	 * Returns the SVG export.
	 */
	public SVGExport getSVG() {
		return svg;
	}

	/**
	 * Returns the PDF export.
	 */
	public PDFExport getPDF() {
		return pdf;
	}

	/**
	 * Returns the template export.
	 */
	public TemplateExport getTemplate() {
		return template;
	}
}
