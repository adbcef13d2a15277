/*
 * Paints the chart background and hands back the area left inside it. draw fills rect with the
 * brush, frames it with the border pen, paints the bevels, then shrinks rect in place by the
 * border and the margins. The brush, border pen and bevel belong to the panel and follow it to a
 * new chart through setChart.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Gradient;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.misc.MathUtils;

/**
 * The background of the whole chart: a colour, gradient or image, an optional border and
 * bevels, and the margins that keep the rest of the chart away from its edges.
 */
public class Panel extends TeeBase {

	private ChartBrush brush;
	private ChartPen border;
	private Bevel bevel;
	private double marginLeft = 3;
	private double marginTop = 4;
	private double marginRight = 3;
	private double marginBottom = 4;
	private PanelMarginUnits marginUnits = PanelMarginUnits.PERCENT;

	/**
	 * Creates the panel of a chart.
	 */
	public Panel(Chart c) {
		super(c);
		brush = new ChartBrush(c, Color.WHITE);
		border = new ChartPen(c, Color.BLACK);
		border.setVisible(false);
		bevel = new Bevel(c);
		bevel.setOuter(BevelStyle.RAISED);
	}

	/**
	 * Points the panel and its brush and pen to a chart.
	 */
	public void setChart(IBaseChart c) {
		// Forwards the new chart to the brush, border and bevel so all three share it.
		super.setChart(c);
		brush.setChart(c);
		border.setChart(c);
		bevel.setChart(c);
	}

	/**
	 * The background colour.
	 */
	public Color getColor() {
		return brush.getColor();
	}

	/**
	 * Sets the background colour.
	 */
	public void setColor(Color value) {
		brush.setColor(value);
		invalidate();
	}

	/**
	 * The brush that fills the background: colour, gradient, hatch or image.
	 */
	public ChartBrush getBrush() {
		return brush;
	}

	/**
	 * The background gradient, shown when visible.
	 */
	public Gradient getGradient() {
		return brush.getGradient();
	}

	/**
	 * The pen of the border around the panel; not visible by default.
	 */
	public ChartPen getBorderPen() {
		return border;
	}

	/**
	 * The outer and inner bevels along the edge of the panel.
	 */
	public Bevel getBevel() {
		return bevel;
	}

	/**
	 * The left margin, in the margin units.
	 */
	public double getMarginLeft() {
		return marginLeft;
	}

	/**
	 * Sets the left margin, in the margin units.
	 */
	public void setMarginLeft(double value) {
		marginLeft = value;
		invalidate();
	}

	/**
	 * The top margin, in the margin units.
	 */
	public double getMarginTop() {
		return marginTop;
	}

	/**
	 * Sets the top margin, in the margin units.
	 */
	public void setMarginTop(double value) {
		marginTop = value;
		invalidate();
	}

	/**
	 * The right margin, in the margin units.
	 */
	public double getMarginRight() {
		return marginRight;
	}

	/**
	 * Sets the right margin, in the margin units.
	 */
	public void setMarginRight(double value) {
		marginRight = value;
		invalidate();
	}

	/**
	 * The bottom margin, in the margin units.
	 */
	public double getMarginBottom() {
		return marginBottom;
	}

	/**
	 * Sets the bottom margin, in the margin units.
	 */
	public void setMarginBottom(double value) {
		marginBottom = value;
		invalidate();
	}

	/**
	 * Whether the margins are a percent of the chart size or pixels.
	 */
	public PanelMarginUnits getMarginUnits() {
		return marginUnits;
	}

	/**
	 * Sets whether the margins are a percent of the chart size or pixels.
	 */
	public void setMarginUnits(PanelMarginUnits value) {
		marginUnits = value;
		invalidate();
	}

	private int margin(double value, int size) {
		// PIXELS truncates, so 2.7 becomes 2. PERCENT rounds a share of size, so 3 on a width of
		// 410 gives round(12.3) = 12.
		return marginUnits == PanelMarginUnits.PIXELS ? (int) value : MathUtils.round(value * size * 0.01);
	}

	/**
	 * Paints the background, border and bevels in rect, then shrinks rect by the border, the
	 * bevels and the margins and returns it: the room left for the rest of the chart.
	 */
	public Rectangle draw(IGraphics3D g, Rectangle rect) {
		if (brush.getVisible()) {
			g.setBrush(brush);
			// Hides the canvas pen so only the fill is drawn, and the pen stays hidden after draw
			// returns. rectangle gets a copy, so rect itself is not touched.
			g.getPen().setVisible(false);
			g.rectangle(rect.copy());
		}

		if (border.getVisible()) {
			g.setPen(border);
			// Likewise hides the canvas brush so the border does not fill over the background.
			g.getBrush().setVisible(false);
			Rectangle r = rect.copy();
			// Inset by half the pen width so the stroke sits inside rect. With width 4 the frame
			// is drawn 2 pixels in, and then rect loses 4 on each side.
			r.grow(-border.getWidth() / 2, -border.getWidth() / 2);
			g.rectangle(r);
			rect.grow(-border.getWidth(), -border.getWidth());
		}

		// The bevels get the rect left inside the border.
		bevel.draw(g, rect);

		// Percent margins are measured on the rect left after the border, not on the full panel.
		int left = margin(marginLeft, rect.width);
		int top = margin(marginTop, rect.height);
		int right = margin(marginRight, rect.width);
		int bottom = margin(marginBottom, rect.height);

		rect.x += left;
		rect.y += top;
		// Width and height floor at 0 when the margins exceed the room, though x and y still move
		// by the full left and top margins.
		rect.width = Math.max(0, rect.width - left - right);
		rect.height = Math.max(0, rect.height - top - bottom);
		return rect;
	}
}
