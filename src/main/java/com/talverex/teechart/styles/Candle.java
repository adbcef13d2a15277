/*
 * Draws each OHLC point either as a candle, with a body from open to close and wicks to the high
 * and low, or as a stick with open and close ticks. Whether a point is up is decided by comparing
 * its close (the Y value) with its open. body, drawValue and clicked all size their shapes from
 * candleWidth around calcXPos. calcHorizMargins keeps half a candle free on each side.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * Candle series: a candle or OHLC stick for each date. A candle's body is filled with the up
 * colour when the price closes at or over its open, with the down colour otherwise; sticks are
 * drawn in the point's colour, or the down colour.
 */
public class Candle extends OHLC {

	private CandleStyle style = CandleStyle.CANDLESTICK;
	private int candleWidth = 6;
	private Color upCloseColor = Color.WHITE, downCloseColor = Color.RED;
	private ChartPen pen;

	public Candle() {
		this(null);
	}

	public Candle(IBaseChart c) {
		super(c);
		pen = new ChartPen(chart, Color.BLACK);
	}

	protected Object readResolve() {
		super.readResolve();
		// Candles are separate shapes, so no line is drawn between consecutive points.
		drawBetweenPoints = false;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		// pen is still null if this runs during super(c), before the constructor assigns it; that
		// call is skipped.
		if (pen != null)
			pen.setChart(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryCandle");
	}

	/** Whether candles or OHLC sticks are drawn. */
	public CandleStyle getStyle() {
		return style;
	}

	/** Sets whether candles or OHLC sticks are drawn. */
	public void setStyle(CandleStyle value) {
		if (style != value) {
			style = value;
			invalidate();
		}
	}

	/** Width in pixels of the candle bodies and sticks. */
	public int getCandleWidth() {
		return candleWidth;
	}

	/** Sets the width in pixels of the bodies and sticks. */
	public void setCandleWidth(int value) {
		candleWidth = setIntegerProperty(candleWidth, value);
	}

	/** The colour of bodies that close at or over their open. */
	public Color getUpCloseColor() {
		return upCloseColor;
	}

	/** Sets the colour of bodies that close at or over their open. */
	public void setUpCloseColor(Color value) {
		upCloseColor = value;
		invalidate();
	}

	/** The colour of bodies (and sticks) that close under their open. */
	public Color getDownCloseColor() {
		return downCloseColor;
	}

	/** Sets the colour of bodies (and sticks) that close under their open. */
	public void setDownCloseColor(Color value) {
		downCloseColor = value;
		invalidate();
	}

	/** The outline of the bodies and the wicks. */
	public ChartPen getPen() {
		return pen;
	}

	private boolean up(int index) {
		// Y holds the close price; an unchanged price counts as up.
		return vyValues.value[index] >= openValues.value[index];
	}

	/** The body of a candle. */
	private Rectangle body(int index) {
		int x = calcXPos(index), o = calcYPosValue(openValues.value[index]), c = calcYPos(index);
		// min and max order the top and bottom because a higher price has a smaller pixel Y. With
		// width 6 the left edge is x-3 and the right edge is x+4.
		return Rectangle.fromLTRB(x - candleWidth / 2, Math.min(o, c), x + candleWidth / 2 + 1, Math.max(o, c));
	}

	public void drawValue(int valueIndex) {
		if (isNull(valueIndex))
			return;
		int x = calcXPos(valueIndex), z = getMiddleZ();
		int h = calcYPosValue(highValues.value[valueIndex]), l = calcYPosValue(lowValues.value[valueIndex]);
		boolean up = up(valueIndex);
		IGraphics3D g = SeriesFill.canvas(this, pen, up ? upCloseColor : downCloseColor);
		if (style == CandleStyle.CANDLESTICK) {
			Rectangle r = body(valueIndex);
			// The upper wick runs from the high to the top of the body and the lower wick from its
			// bottom to the low, so neither crosses the body.
			g.line(x, h, x, r.y, z);
			g.line(x, r.getBottom(), x, l, z);
			// In 3D the body is drawn as a cube spanning the series' depth.
			if (chart.getAspect().getView3D())
				g.cube(r, getStartZ(), getEndZ(), true);
			else
				g.rectangle(r);
		} else {
			// Up sticks use the point's colour and down sticks the down colour, both replacing the
			// pen colour.
			g.getPen().setColor(up ? getValueColor(valueIndex) : downCloseColor);
			int w = candleWidth / 2;
			g.line(x, h, x, l, z);
			// The open tick goes to the left of the stick and the close tick to the right.
			g.line(x - w, calcYPosValue(openValues.value[valueIndex]), x, calcYPosValue(openValues.value[valueIndex]), z);
			g.line(x, calcYPos(valueIndex), x + w, calcYPos(valueIndex), z);
		}
	}

	public int clicked(int x, int y) {
		if (chart != null)
			for (int t = getCount() - 1; t >= 0; t--) {
				int px = calcXPos(t), w = candleWidth / 2;
				// The hit area spans from the high to the low across the full candle width, wicks
				// included, projected at the middle depth.
				Rectangle r = Rectangle.fromLTRB(px - w, calcYPosValue(highValues.value[t]), px + w + 1,
						calcYPosValue(lowValues.value[t]) + 1);
				if (!isNull(t) && Graphics3D.pointInPolygon(new Point(x, y),
						chart.getGraphics3D().fourPointsFromRect(r, getMiddleZ())))
					return t;
			}
		return -1;
	}

	public void calcHorizMargins(Margins margins) {
		// Both margins are half a candle plus one pixel: 4 pixels for the default width of 6.
		margins.min = margins.max = candleWidth / 2 + 1;
	}
}
