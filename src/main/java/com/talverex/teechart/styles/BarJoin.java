/*
 * A bar series that, after drawing each bar, draws a line with a pen of its own. The line runs
 * from the previous point's calcXPos/calcYPos position to this point's, at the series' start
 * depth.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Bar join series: bars, with a line joining the tops of consecutive bars.
 */
public class BarJoin extends Bar {

	private ChartPen joinPen;

	public BarJoin() {
		this(null);
	}

	public BarJoin(IBaseChart c) {
		super(c);
		joinPen = new ChartPen(chart, Color.BLACK);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		if (joinPen != null)
			joinPen.setChart(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryBarJoin");
	}

	public void drawValue(int valueIndex) {
		super.drawValue(valueIndex);
		int prev = valueIndex - 1;
		// The first point gets no line, and a null at either end leaves a gap, so a null point
		// breaks the join.
		if (prev >= 0 && !isNull(prev) && !isNull(valueIndex)) {
			IGraphics3D g = chart.getGraphics3D();
			g.setPen(joinPen);
			g.line(new Point(calcXPos(prev), calcYPos(prev)),
					new Point(calcXPos(valueIndex), calcYPos(valueIndex)), getStartZ());
		}
	}
}
