/*
 * Chosen through Candle.setStyle, where CANDLESTICK is the default; each value changes only how
 * drawValue paints a point.
 */
package com.talverex.teechart.styles;

/**
 * How a Candle series draws each point: a candle (a body from open to close on a wick from high
 * to low) or an OHLC stick (a line from high to low with the open to its left, the close to its
 * right).
 */
public enum CandleStyle {
	CANDLESTICK, OPENCLOSE
}
