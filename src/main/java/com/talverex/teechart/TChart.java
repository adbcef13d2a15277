/*
 * Hosts a Chart in a Swing panel and acts as its IChart parent. The chart calls back here to
 * repaint, show tooltips, switch double buffering and reach the AWT component, while the panel
 * passes its mouse events, bounds and paint calls on to the chart. Panel and chart share the rest
 * cursor through chart.originalCursor, which setCursor and setChart keep filled. checkGraphics
 * gives the chart a canvas before any paint.
 */
package com.talverex.teechart;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.Graphics3DAWT;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.legend.LegendStyle;
import com.talverex.teechart.styles.Series;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * The Swing component that hosts a chart: it paints the chart at its own size and hands the
 * mouse on to it.
 */
public class TChart extends JPanel implements IChart {

	private Chart chart;

	private final LegendResolver legendResolver = new LegendResolver() {
		public String getItemText(Legend legend, LegendStyle legendStyle, int index, String text) {
			return text;
		}
	};

	/**
	 * Creates the component with an empty chart.
	 */
	public TChart() {
		// The cursor the panel has at construction becomes the chart's rest cursor, and the canvas
		// is made at once, so paintComponent never finds the chart without one.
		chart = new Chart(this, getCursor());
		checkGraphics();

		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				chart.mousePressed(e);
			}

			public void mouseReleased(MouseEvent e) {
				chart.mouseReleased(e);
			}

			public void mouseMoved(MouseEvent e) {
				// Goes through super.setCursor because this class's setCursor would also overwrite
				// chart.originalCursor, the cursor the chart returns to; a null result leaves the
				// cursor unchanged.
				Cursor c = chart.mouseMoved(e);
				if (c != null)
					TChart.super.setCursor(c);
			}

			public void mouseDragged(MouseEvent e) {
				// A drag is treated as a move, so the chart sees every position while a button is
				// held.
				mouseMoved(e);
			}
		};
		// The one adapter is added twice: presses and releases come through the mouse listener,
		// moves and drags only through the motion listener.
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	/**
	 * Returns the chart this component shows.
	 */
	public Chart getChart() {
		return chart;
	}

	/**
	 * Shows another chart, such as one read from a template: the chart takes this component as
	 * its host, and this component's rest cursor when it has none of its own.
	 */
	public void setChart(Chart value) {
		// The rest cursor is read from the old chart before it is replaced; a null value fails
		// here with a NullPointerException.
		if (value.originalCursor == null)
			value.originalCursor = chart.originalCursor;
		chart = value;
		chart.setParent(this);
		// A chart read from a template may have no canvas yet, so one is made before the repaint.
		checkGraphics();
		repaint();
	}

	/**
	 * Moves and resizes the component; the chart takes its size, so that exports made before
	 * the first paint have it too.
	 */
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		chart.setChartBounds(new Rectangle(0, 0, width, height));
	}

	/**
	 * Paints the chart over the whole component.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		IGraphics3D g3 = chart.getGraphics3D();
		// Swing hands each paint a new Graphics, so the canvas is pointed at it every time before
		// the chart draws.
		g3.setGraphics(g);
		chart.paint(g3, getWidth(), getHeight());
	}

	/**
	 * Sets the cursor that the chart shows where no tool or series shows its own.
	 */
	public void setCursor(Cursor value) {
		super.setCursor(value);
		chart.originalCursor = value;
	}

	public void setToolTip(ToolTip tool, String text) {
		setToolTipText(text);
	}

	public void checkGraphics() {
		if (chart.getGraphics3D() == null)
			chart.setGraphics3D(new Graphics3DAWT(chart));
	}

	public void doBeforeDrawSeries() {
	}

	public void doAfterDrawSeries() {
	}

	public boolean checkClickSeries() {
		return true;
	}

	public void doClickLegend(Legend legend, MouseEvent e) {
	}

	/**
	 * The series' own listeners have had the click; the host takes none of it, so the press may
	 * go on to zoom or scroll.
	 */
	public void doClickSeries(Chart sender, Series series, int valueIndex, MouseEvent e) {
		sender.setCancelMouse(false);
	}

	public void doClickAxis(Axis axis, MouseEvent e) {
	}

	public void checkTitle(Title title, MouseEvent e, ClickedParts part) {
	}

	public void checkBackground(Chart sender, MouseEvent e) {
	}

	public void doAllowScroll(Axis axis, double delta, ScrollResult result) {
		result.allow = true;
	}

	public void doScroll(Chart sender) {
	}

	public void refreshControl() {
		repaint();
	}

	public void doZoomed(Chart sender) {
		repaint();
	}

	public void doBeforeDraw() {
	}

	public void doDrawImage(IGraphics3D g) {
	}

	public void doAfterDraw() {
	}

	public LegendResolver getLegendResolver() {
		return legendResolver;
	}

	public void doInvalidate() {
		repaint();
	}

	public void doSetBuffered(boolean value) {
		setDoubleBuffered(value);
	}

	public Component getControl() {
		return this;
	}
}
