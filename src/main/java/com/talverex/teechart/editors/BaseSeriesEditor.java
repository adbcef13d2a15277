package com.talverex.teechart.editors;

import com.talverex.teechart.styles.Series;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Base of the panels that edit the settings of one series type, shown by SeriesGeneral in its
 * Format tab.
 */
public class BaseSeriesEditor extends JPanel {

	/**
	 * Shows the series in this panel. Subclasses may add tabs of their own to tabs, the series
	 * page's tab pane, which already holds its Format tab.
	 * @param series Series to edit.
	 * @param tabs Tab pane of the series page.
	 */
	public void setSeries(Series series, JTabbedPane tabs) {
	}
}
