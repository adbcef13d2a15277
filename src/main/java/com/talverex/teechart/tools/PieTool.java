/*
 * Finds, as the mouse moves, the pie slice under it among the target series and stores the pie and
 * slice index, repainting only when they change. At PAINTED it draws an unfilled outline with the
 * pie's own radii, starting from the slice center. It adds the pie's rotation to the slice angles
 * and uses the pie's depth in 3D.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.styles.Pie;
import com.talverex.teechart.styles.Series;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * Outlines the slice of a pie series (of any pie while none is set) that is under the mouse.
 */
public class PieTool extends ToolSeries {

	private static final long serialVersionUID = 1L;

	private ChartPen pen = new ChartPen(Color.BLACK);
	private transient Pie pie;
	/**
	 * slice is -1 while no slice is under the mouse.
	 */
	private transient int slice = -1;

	/** A pie tool with a thick outline. */
	public PieTool() {
		pen.setWidth(3);
	}

	/** Finds the slice under the mouse as it moves. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		if (!isMove(e))
			return c;
		Pie found = null;
		int index = -1;
		for (Series s : targets())
			if (s instanceof Pie && (index = s.clicked(e.getX(), e.getY())) != -1) {
				found = (Pie) s;
				break;
			}
		// A repaint is needed only when the outlined slice changes, not on every move.
		if (found != pie || index != slice) {
			pie = found;
			slice = index;
			invalidate();
		}
		return c;
	}

	/** Outlines the slice over everything. */
	public void chartEvent(ChartDrawEvent e) {
		// The count check skips a slice index no longer in the series.
		if (e.getID() != ChartDrawEvent.PAINTED || pie == null || slice >= pie.getCount())
			return;
		double[] a = pie.getSliceAngles(slice);
		// getRotationAngle is in degrees; it is converted so it can be added to the slice angles.
		double rot = Math.toRadians(pie.getRotationAngle());
		Point p = pie.sliceCenter(slice);
		// In 2D the outline is drawn at depth 0.
		int z = chart.getAspect().getView3D() ? pie.getStartZ() : 0;
		IGraphics3D g = chart.getGraphics3D();
		g.setPen(pen);
		// The brush is hidden so only the outline shows.
		g.getBrush().setVisible(false);
		g.pie(p.x, p.y, pie.getXRadius(), pie.getYRadius(), z, z, a[0] + rot, a[1] + rot, false,
				false);
	}
}
