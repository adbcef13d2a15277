/*
 * Runs a rubber-band zoom. activate fixes both corners at the press, and x1, y1 follow the mouse.
 * draw paints the box in XOR over the chart. calcZoomPoints turns the box into new axis ranges for
 * Chart.doZoom, and undo hands the old scales back. The active and zoomed flags are transient, so
 * a deserialized zoom is neither dragging nor zoomed.
 */
package com.talverex.teechart;

import com.talverex.teechart.axis.Axes;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3DAWT;
import com.talverex.teechart.drawing.IGraphics3D;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

/**
 * Zooming with the mouse: dragging a box with the zoom button down and to the right zooms the
 * axes into it, dragging the other way undoes the zoom.
 */
public class Zoom extends TeeBase {

	/** The corner where the drag started. */
	public int x0, y0;

	/** The corner under the mouse. */
	public int x1, y1;

	/** How much of the distance left each animation step moves the axes: 1 / animatedFactor. */
	public double animatedFactor = 3;

	private boolean allow = true;
	private transient boolean active;
	private transient boolean zoomed;
	private int mouseButton = MouseEvent.BUTTON1;
	private ZoomDirections direction = ZoomDirections.BOTH;
	private int minPixels = 16;
	private boolean animated;
	private int animatedSteps = 8;
	private ChartPen pen;
	private ChartBrush brush;

	/**
	 * Creates the zoom of a chart: allowed, with the left button, in both directions.
	 */
	public Zoom(Chart c) {
		super(c);
		pen = new ChartPen(c, Color.BLACK);
		brush = new ChartBrush(c, Color.WHITE);
		// The box is only outlined unless the brush is made visible.
		brush.setVisible(false);
	}

	/**
	 * Points the zoom and its pen and brush to a chart.
	 */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
		brush.setChart(c);
	}

	/** Whether the mouse may zoom. */
	public boolean getAllow() {
		return allow;
	}

	/** Lets the mouse zoom or not. */
	public void setAllow(boolean value) {
		allow = value;
	}

	/** Whether a zoom box is being dragged. */
	public boolean getActive() {
		return active;
	}

	/** Starts or ends dragging a zoom box. */
	public void setActive(boolean value) {
		active = value;
	}

	/** Whether the axes are zoomed. */
	public boolean getZoomed() {
		return zoomed;
	}

	/** Marks the axes as zoomed or not. */
	public void setZoomed(boolean value) {
		zoomed = value;
	}

	/** The mouse button that zooms (MouseEvent.BUTTON1 to BUTTON3). */
	public int getMouseButton() {
		return mouseButton;
	}

	/** Sets the mouse button that zooms. */
	public void setMouseButton(int value) {
		mouseButton = value;
	}

	/** The axes that a zoom changes. */
	public ZoomDirections getDirection() {
		return direction;
	}

	/** Sets the axes that a zoom changes. */
	public void setDirection(ZoomDirections value) {
		direction = value;
	}

	/** How many pixels the box must span in each direction to zoom. */
	public int getMinPixels() {
		return minPixels;
	}

	/** Sets how many pixels the box must span in each direction to zoom. */
	public void setMinPixels(int value) {
		minPixels = value;
	}

	/** Whether the axes move to the new range in steps. */
	public boolean getAnimated() {
		return animated;
	}

	/** Moves the axes to the new range in steps or at once. */
	public void setAnimated(boolean value) {
		animated = value;
	}

	/** The number of steps of an animated zoom. */
	public int getAnimatedSteps() {
		return animatedSteps;
	}

	/** Sets the number of steps of an animated zoom. */
	public void setAnimatedSteps(int value) {
		animatedSteps = value;
	}

	/** The pen of the zoom box. */
	public ChartPen getPen() {
		return pen;
	}

	/** The brush that fills the zoom box; not visible by default. */
	public ChartBrush getBrush() {
		return brush;
	}

	/**
	 * Starts dragging a zoom box at x, y.
	 */
	public void activate(int x, int y) {
		// Both corners start at the press, so the first box drawn has zero size.
		x0 = x1 = x;
		y0 = y1 = y;
		active = true;
	}

	/**
	 * Draws the box from x0, y0 to x1, y1 in XOR mode, so a second call at the same place
	 * erases it. Draws on the chart's canvas while it paints, else on the host control.
	 */
	public void draw() {
		IGraphics3D g3 = chart.getGraphics3D();
		Graphics g = null;
		boolean own = false;

		// When the chart's canvas is an AWT one in a valid state, its Graphics is used as it is.
		// Otherwise the host control's Graphics is fetched and marked as owned, so only that one
		// is disposed here.
		if (g3 instanceof Graphics3DAWT && g3.validState())
			g = (Graphics) ((Graphics3DAWT) g3).getGraphics();
		else if (chart.getParent() != null) {
			Component control = chart.getParent().getControl();
			g = control == null ? null : control.getGraphics();
			own = true;
		}

		if (g == null)
			return;

		// A child Graphics carries the XOR mode and stroke, so neither stays on the shared
		// Graphics after dispose.
		Graphics2D g2 = (Graphics2D) g.create();
		// XOR against the panel colour turns panel pixels into the box colour and back again on a
		// second pass.
		g2.setXORMode(chart.getPanel().getColor());

		// Handles drags in any direction: x0 200 and x1 120 give x 120 and w 80.
		int x = Math.min(x0, x1), y = Math.min(y0, y1);
		int w = Math.abs(x1 - x0), h = Math.abs(y1 - y0);

		if (brush.getVisible()) {
			g2.setColor(brush.getColor());
			g2.fillRect(x, y, w, h);
		}

		if (pen.getVisible()) {
			g2.setColor(pen.getColor());
			g2.setStroke(pen.getStroke());
			g2.drawRect(x, y, w, h);
		}

		g2.dispose();
		if (own)
			g.dispose();
	}

	/**
	 * Axes outside the zoom direction get their current ends back unchanged. Zoomed axes convert
	 * both pixels with calcPosPoint and sort the results, so a box dragged up or left gives the
	 * same range.
	 */
	private static double[] range(Axis a, int p0, int p1, boolean zoom) {
		if (!zoom)
			return new double[] { a.getMinimum(), a.getMaximum() };
		double v0 = a.calcPosPoint(p0), v1 = a.calcPosPoint(p1);
		return new double[] { Math.min(v0, v1), Math.max(v0, v1) };
	}

	/**
	 * Zooms the chart's axes to the box, through Chart.doZoom: the horizontal axes to x0..x1 and
	 * the vertical axes to y0..y1. The axes across the zoom's direction keep their scale and their
	 * automatic ends.
	 */
	public void calcZoomPoints() {
		Axes axes = chart.getAxes();
		boolean h = direction != ZoomDirections.VERTICAL, v = direction != ZoomDirections.HORIZONTAL;
		// The kept axes are the ones across the direction: left and right for HORIZONTAL, top and
		// bottom for VERTICAL, none for BOTH. Their automatic flags are saved in pairs, minimum at
		// 2t and maximum at 2t+1, and written back after doZoom.
		Axis[] kept = h ? (v ? new Axis[0] : new Axis[] { axes.getLeft(), axes.getRight() })
				: new Axis[] { axes.getTop(), axes.getBottom() };
		boolean[] auto = new boolean[4];
		for (int t = 0; t < kept.length; t++) {
			auto[2 * t] = kept[t].getAutomaticMinimum();
			auto[2 * t + 1] = kept[t].getAutomaticMaximum();
		}
		// Horizontal axes take the x corners and vertical axes the y corners.
		double[] top = range(axes.getTop(), x0, x1, h);
		double[] bottom = range(axes.getBottom(), x0, x1, h);
		double[] left = range(axes.getLeft(), y0, y1, v);
		double[] right = range(axes.getRight(), y0, y1, v);

		((Chart) chart).doZoom(top[0], top[1], bottom[0], bottom[1], left[0], left[1], right[0],
				right[1]);
		for (int t = 0; t < kept.length; t++) {
			kept[t].setAutomaticMinimum(auto[2 * t]);
			kept[t].setAutomaticMaximum(auto[2 * t + 1]);
		}
	}

	/**
	 * Gives the axes back the scales they had before the first zoom or scroll.
	 */
	public void undo() {
		((Chart) chart).restoreAxisScales();
		// Cleared here so getZoomed already reports no zoom when the repaint runs.
		zoomed = false;
		invalidate();
	}
}
