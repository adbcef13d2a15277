/*
 * Gives tool editor panels a protected tool field that subclasses read; the panel is built with no
 * tool and receives one through setTool.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.tools.Tool;

import javax.swing.JPanel;

/**
 * Base of the panels that {@link ToolsEditor} shows for a tool, found through
 * {@link Utils#toolsEditorsOf}.
 */
public class BaseToolsEditor extends JPanel {

	/** The tool being edited. */
	protected Tool tool;

	/** An editor with no tool yet; ToolsEditor creates it by reflection. */
	public BaseToolsEditor() {
	}

	/**
	 * Sets the tool to edit.
	 * @param tool the tool
	 */
	public void setTool(Tool tool) {
		// Only stores the reference and refreshes nothing, so controls that show the tool are
		// updated only if a subclass overrides this.
		this.tool = tool;
	}
}
