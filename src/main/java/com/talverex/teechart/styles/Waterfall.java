/*
 * Turns each point that has a right-hand neighbour in its grid row into a four-corner polygon: the
 * top edge joins the two points' Y positions and the bottom lies at the series' lowest Y, all at
 * the row's depth. drawValue fills that cell in the point's colour through the inherited fillCell.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Waterfall series: each row of the grid (points of one Z value) is drawn at its depth as a
 * line over the X values, filled down to the lowest Y value like a curtain.
 */
public class Waterfall extends Custom3DGrid {

	public Waterfall() {
		this(null);
	}

	public Waterfall(IBaseChart c) {
		super(c);
	}

	public String getDescription() {
		return Language.getString("GalleryWaterfall");
	}

	/** The piece of curtain from a point to the next point of its row. */
	protected Point[] cellPolygon(int valueIndex) {
		// The next column of the same row; a negative result means there is none, as for the last
		// column.
		int next = getGridIndex(pointCol[valueIndex] + 1, pointRow[valueIndex]);
		// A null at either end leaves a gap in the curtain.
		if (next < 0 || isNull(valueIndex) || isNull(next))
			return null;
		IGraphics3D g = chart.getGraphics3D();
		// One depth serves all four corners, so the piece lies flat in Z.
		int z = calcZPos(valueIndex), bottom = calcYPosValue(getMinYValue());
		return new Point[] { g.calc3DPos(calcXPos(valueIndex), calcYPos(valueIndex), z),
				g.calc3DPos(calcXPos(next), calcYPos(next), z),
				g.calc3DPos(calcXPos(next), bottom, z), g.calc3DPos(calcXPos(valueIndex), bottom, z) };
	}

	/** Draws the piece of curtain from a point to the next one of its row. */
	public void drawValue(int valueIndex) {
		fillCell(valueIndex, getValueColor(valueIndex));
	}
}
