/*
 * An ArrayList of tools that keeps each tool's chart in step with membership: adding hands over
 * the collection's chart, and removing or clearing gives null. The list order is the order in
 * which the tools draw and receive the mouse.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;

import java.util.ArrayList;

/**
 * The tools of a chart, in the order they draw and receive the mouse. Adding a tool gives it
 * the chart; removing it takes the chart away.
 */
public class ToolsCollection extends ArrayList<Tool> {

	private static final long serialVersionUID = 1L;

	/** The chart that owns the tools. */
	public transient IBaseChart chart;

	/** An empty collection of a chart. */
	public ToolsCollection(IBaseChart chart) {
		this.chart = chart;
	}

	/**
	 * Sets the owning chart and hands it to every tool (after reading from a stream the tools
	 * know no chart).
	 */
	public void setChart(IBaseChart value) {
		chart = value;
		// A copy is walked because Tool.setChart can itself remove from or add to this list.
		for (Tool t : new ArrayList<Tool>(this))
			t.setChart(value);
	}

	/** The tool at index. */
	public Tool getTool(int index) {
		return get(index);
	}

	/** Replaces the tool at index, as when the editor reorders the tools. */
	public void setTool(int index, Tool value) {
		set(index, value);
	}

	/** Adds a tool, once, and gives it this collection's chart. */
	public boolean add(Tool value) {
		// A tool already listed is not added twice, yet it still gets the chart; the result is
		// always true.
		if (!contains(value))
			super.add(value);
		value.setChart(chart);
		return true;
	}

	/** Removes a tool and takes its chart away. */
	public boolean remove(Object value) {
		// A tool not in the list keeps its chart and gives false.
		if (!super.remove(value))
			return false;
		((Tool) value).setChart(null);
		return true;
	}

	/** Removes all the tools. */
	public void clear() {
		// The copy lets the tools be told after the list is already empty.
		ArrayList<Tool> old = new ArrayList<Tool>(this);
		super.clear();
		for (Tool t : old)
			t.setChart(null);
	}
}
