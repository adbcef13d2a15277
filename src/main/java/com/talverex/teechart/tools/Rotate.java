/*
 * Records the mouse pixel and the chart's rotation and elevation when a left-button press lands
 * over a 3D chart. It then sets both angles from their pixel offsets on each drag, wrapped into 0
 * to 359, until the release.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.Aspect;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * Dragging with the left button turns a 3D chart: across changes the rotation, up and down
 * the elevation, one degree a pixel.
 */
public class Rotate extends Tool {

	private static final long serialVersionUID = 1L;

	private transient boolean dragging;
	/**
	 * Values taken at the press; every drag is measured from them, not from the last move.
	 */
	private transient int x0, y0, rotation0, elevation0;

	/** Starts, follows and ends a drag over a 3D chart. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		Aspect a = chart.getAspect();
		// Only a left press inside the chart bounds of a 3D chart starts a turn.
		if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getButton() == MouseEvent.BUTTON1
				&& a.getView3D() && chart.getChartBounds().contains(e.getPoint())) {
			dragging = true;
			x0 = e.getX();
			y0 = e.getY();
			// Orthogonal view is switched off before the starting angles are read.
			a.setOrthogonal(false);
			rotation0 = a.getRotation();
			elevation0 = a.getElevation();
			cancelMouse();
		} else if (e.getID() == MouseEvent.MOUSE_RELEASED)
			dragging = false;
		else if (dragging && isMove(e)) {
			// Starting at rotation 345 and dragging 20 pixels right gives 365, which wraps to 5.
			a.setRotation(degrees(rotation0 + e.getX() - x0));
			// Moving up lowers y, so the elevation grows.
			a.setElevation(degrees(elevation0 + y0 - e.getY()));
		}
		return dragging ? Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR) : c;
	}

	private static int degrees(int value) {
		// The added 360 keeps negatives in range: -10 gives -10, then 350, then 350.
		return ((value % 360) + 360) % 360;
	}
}
