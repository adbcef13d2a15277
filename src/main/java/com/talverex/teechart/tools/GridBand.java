/*
 * Fills every other gap between an axis's grid lines across the chart rectangle, drawing at
 * PAINTING so the series land on top. The grid pixels are merged with the axis start and end and
 * sorted, and pairs of neighbours bound the filled bands. The grid lines are then drawn again over
 * the bands when the axis grid is visible.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.ChartDrawEvent;

import java.util.Arrays;

/**
 * Bands across the chart rectangle between the grid lines of an axis, the first, third, ... of
 * them filled, behind the series.
 */
public class GridBand extends ToolAxis {

	private static final long serialVersionUID = 1L;

	private ChartBrush brush = new ChartBrush(null, Color.SILVER);

	/** Draws the bands on the back wall before the series, and the grid lines over them. */
	public void chartEvent(ChartDrawEvent e) {
		Axis a = getAxis();
		// Nothing is drawn for a hidden axis or at any other draw event.
		if (e.getID() != ChartDrawEvent.PAINTING || !chart.isAxisVisible(a))
			return;
		int[] grid = a.getGridPositions();
		// Adding the axis ends makes the outer gaps count; grid at 100 and 200 with ends 50 and
		// 250 sorts to 50, 100, 200, 250 and fills 50–100 and 200–250.
		int[] edges = Arrays.copyOf(grid, grid.length + 2);
		edges[grid.length] = a.getStartPos();
		edges[grid.length + 1] = a.getEndPos();
		Arrays.sort(edges);
		IGraphics3D g = chart.getGraphics3D();
		int z = chart.getAspect().width3D;
		for (int t = 1; t < edges.length; t += 2)
			if (edges[t] > edges[t - 1]) {
				g.setBrush(brush);
				// The pen is hidden so the bands are fill only.
				g.getPen().setVisible(false);
				g.rectangle(band(edges[t - 1], edges[t]), z);
			}
		if (a.getGrid().getVisible()) {
			g.setPen(a.getGrid());
			for (int p : grid) {
				// band(p, p) is a zero-width strip, so its corners give one grid line across the
				// chart.
				Rectangle r = band(p, p);
				g.line(r.x, r.y, r.getRight(), r.getBottom(), z);
			}
		}
	}
}
