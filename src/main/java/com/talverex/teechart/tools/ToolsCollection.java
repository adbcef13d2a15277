// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import java.util.ArrayList;

public class ToolsCollection extends ArrayList<Tool> {
	public IBaseChart chart;
	public ToolsCollection(IBaseChart c) { chart = c; }
	public void setChart(IBaseChart c) { chart = c; }
	public Tool getTool(int index) { return get(index); }
}
