/*
 * Holds sub-style names in insertion order in one list. A name's position is its index, so the
 * first name added is 0, and duplicates get separate indexes.
 */
package com.talverex.teechart.editors.gallery;

import java.util.ArrayList;

/**
 * Collects the sub-styles of a series type (Series.createSubGallery adds them by name); the
 * index of a name is what Series.setSubGallery applies.
 */
public class Gallery {

	private final ArrayList<String> subCharts = new ArrayList<String>();

	/** Adds a sub-style; its index is the next free one. */
	public void createSubChart(String name) {
		subCharts.add(name);
	}

	/** Number of sub-styles collected. */
	public int getSubChartCount() {
		return subCharts.size();
	}

	/** Name of the sub-style at index. */
	public String getSubChart(int index) {
		return subCharts.get(index);
	}
}
