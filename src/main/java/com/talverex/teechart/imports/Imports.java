/*
 * Holds the chart these imports belong to and one TemplateImport, which is created with the object
 * and returned on every call.
 */
package com.talverex.teechart.imports;

import com.talverex.teechart.Chart;

/**
 * The ways a chart is read back: from a template.
 */
public class Imports {

	private Chart chart;
	private final TemplateImport template = new TemplateImport();

	/**
	 * Creates the imports of a chart.
	 */
	public Imports(Chart chart) {
		this.chart = chart;
	}

	/**
	 * Sets the chart that imports.
	 */
	public void setChart(Chart chart) {
		// Replaces only the chart; the same template import is kept.
		this.chart = chart;
	}

	/**
	 * Returns the template import.
	 */
	public TemplateImport getTemplate() {
		return template;
	}
}
