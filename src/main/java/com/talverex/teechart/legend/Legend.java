/*
 * Lays out and draws the legend and answers clicks on it. paint resolves the style and gathers
 * every item's text. It then fits as many items as rect allows into rows and columns, places the
 * frame, and draws each item, recording lastValue and each item's rectangle. clicked and
 * doMouseDown rely on those rectangles and on iLegendStyle from the last paint, and
 * resizeChartRect relies on shapeBounds, so paint must run before any of them.
 */
package com.talverex.teechart.legend;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TextShape;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.styles.Series;

import java.awt.Point;

/**
 * The chart's legend: a framed list of the series, or of the values of one series, each item
 * with its symbol and, optionally, a check box that shows or hides its series.
 */
public class Legend extends TextShape {

	/** Pixels between the frame and the items. */
	private static final int MARGIN = 4;

	/** Pixels between the legend and the chart rectangle. */
	private static final int OFFSET = 8;

	/** Pixels between the parts of an item. */
	private static final int GAP = 4;

	/** Width of an item's symbol. */
	private static final int SYMBOL_WIDTH = 20;

	private LegendAlignment alignment = LegendAlignment.RIGHT;
	private LegendStyle legendStyle = LegendStyle.AUTO;
	private LegendTextStyle textStyle = LegendTextStyle.LEFTVALUE;
	private boolean checkBoxes;
	private boolean customPosition;
	private int firstValue;
	/**
	 * Starts at -1, before any item, until paint sets it.
	 */
	private int lastValue = -1;
	private Series series;

	/** The style in effect at the last paint: AUTO resolved to SERIES or VALUES. */
	public LegendStyle iLegendStyle = LegendStyle.SERIES;

	/** Where each shown item was drawn, for clicks. */
	private transient Rectangle[] itemRects;

	/** A visible legend at the right of the chart, listing series or values automatically. */
	public Legend(Chart c) {
		super(c);
	}

	private Chart tChart() {
		// chart is the TextShape's chart, cast to the full Chart type.
		return (Chart) chart;
	}

	/** The side of the chart where the legend goes. */
	public LegendAlignment getAlignment() {
		return alignment;
	}

	/** Sets the side of the chart where the legend goes. */
	public void setAlignment(LegendAlignment value) {
		if (alignment != value) {
			alignment = value;
			invalidate();
		}
	}

	/** True when the legend stands left or right of the chart, with its items in a column. */
	public boolean getVertical() {
		return alignment == LegendAlignment.LEFT || alignment == LegendAlignment.RIGHT;
	}

	/** What the legend lists: series, values of one series, or automatic. */
	public LegendStyle getLegendStyle() {
		return legendStyle;
	}

	/** Sets what the legend lists. */
	public void setLegendStyle(LegendStyle value) {
		if (legendStyle != value) {
			legendStyle = value;
			invalidate();
		}
	}

	/** How the text of a value item is formed. */
	public LegendTextStyle getTextStyle() {
		return textStyle;
	}

	/** Sets how the text of a value item is formed. */
	public void setTextStyle(LegendTextStyle value) {
		if (textStyle != value) {
			textStyle = value;
			invalidate();
		}
	}

	/** True when each series item has a check box that shows or hides the series. */
	public boolean hasCheckBoxes() {
		return checkBoxes;
	}

	/** Shows or hides the check boxes of the series items. */
	public void setCheckBoxes(boolean value) {
		checkBoxes = setBooleanProperty(checkBoxes, value);
	}

	/** True when the legend is drawn at its own left and top, over the chart. */
	public boolean getCustomPosition() {
		return customPosition;
	}

	/** Places the legend at its own left and top, over the chart, or back at its side. */
	public void setCustomPosition(boolean value) {
		customPosition = setBooleanProperty(customPosition, value);
	}

	/** Sets the left of a legend in a custom position. */
	public void setLeft(int value) {
		// Writes shapeBounds directly; paint reads it only when customPosition is set.
		shapeBounds.x = setIntegerProperty(shapeBounds.x, value);
	}

	/** Sets the top of a legend in a custom position. */
	public void setTop(int value) {
		shapeBounds.y = setIntegerProperty(shapeBounds.y, value);
	}

	/** The index of the first item shown. */
	public int getFirstValue() {
		return firstValue;
	}

	/** Sets the index of the first item shown, to scroll a long legend. */
	public void setFirstValue(int value) {
		// Negative values are raised to 0, so -3 becomes 0.
		firstValue = setIntegerProperty(firstValue, Math.max(0, value));
	}

	/** The index of the last item shown at the last paint; below getFirstValue when none is. */
	public int getLastValue() {
		return lastValue;
	}

	/** The series whose values this legend lists, or null for the usual items. */
	public Series getSeries() {
		return series;
	}

	/** Makes the legend list the values of one series (as a tool's extra legend does). */
	public void setSeries(Series value) {
		// Invalidates even when the series is unchanged.
		series = value;
		invalidate();
	}

	private LegendStyle calcLegendStyle() {
		// A series of the legend's own forces a VALUES legend, whatever legendStyle says.
		if (series != null)
			return LegendStyle.VALUES;
		if (legendStyle != LegendStyle.AUTO)
			return legendStyle;
		// AUTO with one active series and no check boxes lists that series' points; two active
		// series, or check boxes, list the series instead.
		return (checkBoxes || tChart().countActiveSeries() > 1) ? LegendStyle.SERIES
				: LegendStyle.VALUES;
	}

	/** The series whose values a VALUES legend lists: the first active one shown in legends. */
	private Series valuesSeries() {
		return series != null ? series : tChart().seriesLegend(0, true);
	}

	/** The series of a series item; inactive series count only with check boxes. */
	private Series itemSeries(int index) {
		// With check boxes the flag is false, so inactive series keep their items and can be
		// ticked back on.
		return tChart().seriesLegend(index, !checkBoxes);
	}

	private int totalItems() {
		if (iLegendStyle == LegendStyle.VALUES) {
			Series s = valuesSeries();
			return s == null ? 0 : s.getCountLegendItems();
		}
		int result = 0;
		// Counts by asking for index 0, 1, 2 and so on until no series comes back.
		while (itemSeries(result) != null)
			result++;
		return result;
	}

	/**
	 * The text of a point of a series, made by the text style: label, value, percent or X value.
	 */
	public String formattedValue(Series series, int valueIndex) {
		// An index out of range gives an empty text, as LASTVALUES gets for an empty series at
		// index -1.
		if (series == null || valueIndex < 0 || valueIndex >= series.getCount())
			return "";
		return series.getLegendString(valueIndex, textStyle);
	}

	/**
	 * The text of the item at index, before the host's resolver changes it: the series title, its
	 * last value, or the text of a value.
	 */
	public String formattedLegend(int index) {
		// Updates the public iLegendStyle as a side effect.
		iLegendStyle = calcLegendStyle();
		if (iLegendStyle == LegendStyle.VALUES)
			return formattedValue(valuesSeries(), index);
		if (iLegendStyle == LegendStyle.LASTVALUES) {
			Series s = itemSeries(index);
			return s == null ? "" : formattedValue(s, s.getCount() - 1);
		}
		return tChart().getSeriesTitleLegend(index, !checkBoxes);
	}

	/**
	 * Works out the items that fit in rect, places the legend at its side of rect (or at its custom
	 * position) and draws its frame, check boxes, symbols and texts. rect is not changed.
	 */
	public void paint(IGraphics3D g, Rectangle rect) {
		iLegendStyle = calcLegendStyle();
		int total = totalItems();
		// Clamps first so that a first value past the end gives an empty list rather than a
		// negative array size.
		int first = Math.min(firstValue, total);
		String[] texts = new String[total - first];

		g.setFont(getFont());
		int textW = 0;
		for (int t = 0; t < texts.length; t++) {
			// Every text is measured so that all items share the width of the widest text.
			texts[t] = series != null ? formattedLegend(first + t)
					: tChart().formattedLegend(first + t);
			textW = Math.max(textW, g.textWidth(texts[t]));
		}

		int fontH = g.getFontHeight();
		int itemH = fontH + 2;
		// Check boxes appear only on series items; with font height 12 the box takes 16 pixels,
		// and with a 60-pixel text an item is 16+20+4+60 = 100 wide.
		int boxW = checkBoxes && iLegendStyle != LegendStyle.VALUES ? fontH + GAP : 0;
		int itemW = boxW + SYMBOL_WIDTH + GAP + textW;

		int columns = 1;
		int maxRows;
		// A side legend uses one column with as many rows as the height allows; a height of 400
		// with item height 14 gives (400-24)/14 = 26 rows.
		if (getVertical())
			maxRows = (rect.height - 2 * (OFFSET + MARGIN)) / itemH;
		else {
			// A top or bottom legend fills the width with columns, 600 wide with 100-wide items
			// giving 576/104 = 5, and takes at most half the height.
			columns = Math.max(1, (rect.width - 2 * (OFFSET + MARGIN)) / (itemW + GAP));
			maxRows = Math.max(1, (rect.height / 2 - 2 * MARGIN) / itemH);
		}
		// Clamped at 0 because a very small rect makes maxRows negative.
		int shown = Math.max(0, Math.min(texts.length, maxRows * columns));
		lastValue = first + shown - 1;
		itemRects = new Rectangle[shown];
		// Nothing is drawn when no item fits, and clicked then finds no item.
		if (shown == 0)
			return;

		// Fewer items than columns shrink the column count, so 3 items never leave empty columns;
		// 7 items in 5 columns need 2 rows.
		columns = Math.min(columns, shown);
		int rows = (shown + columns - 1) / columns;
		// Five columns of 100 pixels give 500+16+8 = 524.
		int width = columns * itemW + (columns - 1) * GAP + 2 * MARGIN;
		int height = rows * itemH + 2 * MARGIN;
		int x, y;
		if (customPosition) {
			x = shapeBounds.x;
			y = shapeBounds.y;
		} else {
			// Left and right legends sit at the top of rect; top and bottom legends are centred
			// across it.
			x = alignment == LegendAlignment.LEFT ? rect.x + OFFSET
					: alignment == LegendAlignment.RIGHT ? rect.x + rect.width - OFFSET - width
							: rect.x + (rect.width - width) / 2;
			y = alignment == LegendAlignment.BOTTOM ? rect.y + rect.height - OFFSET - height
					: rect.y + OFFSET;
		}
		// The frame is painted first so that the items draw over it.
		super.paint(g, new Rectangle(x, y, width, height));

		// The old alignment is restored after the loop; NEAR makes x the left edge of each text.
		StringAlignment oldAlign = g.getTextAlign();
		g.setTextAlign(StringAlignment.NEAR);
		for (int t = 0; t < shown; t++) {
			// Items fill row by row, so with 5 columns item 6 goes to column 1 of row 1.
			Rectangle r = new Rectangle(x + MARGIN + (t % columns) * (itemW + GAP), y + MARGIN
					+ (t / columns) * itemH, itemW, itemH);
			itemRects[t] = r;
			// s is not null for these indices, because totalItems counted only indices that had a
			// series.
			Series s = iLegendStyle == LegendStyle.VALUES ? valuesSeries() : itemSeries(first + t);
			int cx = r.x;
			if (boxW > 0) {
				// The box is ticked when the item's series is active.
				drawCheckBox(g, new Rectangle(cx, r.y + 1, fontH - 1, fontH - 1), s.getActive());
				cx += boxW;
			}
			// Pen and brush are set again because drawCheckBox left them black and white.
			g.setPen(getPen());
			g.getBrush().setVisible(true);
			// A VALUES item maps its legend index to a point index; a series item passes -1.
			s.drawLegend(iLegendStyle == LegendStyle.VALUES ? s.legendToValueIndex(first + t)
					: -1, new Rectangle(cx, r.y + 2, SYMBOL_WIDTH, fontH - 3));
			g.setFont(getFont());
			g.textOut(cx + SYMBOL_WIDTH + GAP, r.y + 1, texts[t]);
		}
		g.setTextAlign(oldAlign);
	}

	/** Draws a check box, ticked when checked. */
	private void drawCheckBox(IGraphics3D g, Rectangle r, boolean checked) {
		g.getPen().setVisible(true);
		g.getPen().setColor(Color.BLACK);
		g.getBrush().setVisible(true);
		g.getBrush().setColor(Color.WHITE);
		g.rectangle(new Rectangle(r.x, r.y, r.width, r.height));
		if (checked) {
			// The tick runs from the left middle down to the bottom, then up to the top right; an
			// 11-pixel box at 0,0 uses X 2, 4, 8 and Y 5, 8, 2.
			int x0 = r.x + 2, x1 = r.x + r.width / 2 - 1, x2 = r.x + r.width - 3;
			int yMid = r.y + r.height / 2, yBottom = r.y + r.height - 3;
			g.line(x0, yMid, x1, yBottom);
			g.line(x1, yBottom, x2, r.y + 2);
		}
	}

	/**
	 * Takes the room of the legend, as last painted, out of the side of rect where it stands, and
	 * returns rect. A legend in a custom position takes no room.
	 */
	public Rectangle resizeChartRect(Rectangle rect) {
		if (customPosition)
			return rect;
		// rect itself is changed: a left legend at X 8 and 100 wide moves a rect of X 0 and width
		// 600 to X 116 and width 484.
		if (alignment == LegendAlignment.LEFT) {
			int right = rect.x + rect.width;
			rect.x = shapeBounds.x + shapeBounds.width + OFFSET;
			rect.width = right - rect.x;
		} else if (alignment == LegendAlignment.RIGHT)
			rect.width = shapeBounds.x - OFFSET - rect.x;
		else if (alignment == LegendAlignment.TOP) {
			// A top legend keeps the bottom edge and starts below the legend; the remaining case,
			// BOTTOM, cuts the height above the legend.
			int bottom = rect.y + rect.height;
			rect.y = shapeBounds.y + shapeBounds.height + OFFSET;
			rect.height = bottom - rect.y;
		} else
			rect.height = shapeBounds.y - OFFSET - rect.y;
		return rect;
	}

	/** The index of the item under p, or -1. */
	public int clicked(Point p) {
		// itemRects is null before the first paint; item t maps back to firstValue + t.
		if (itemRects != null)
			for (int t = 0; t < itemRects.length; t++)
				if (itemRects[t].contains(p))
					return firstValue + t;
		return -1;
	}

	/**
	 * Handles a mouse press on the legend: with check boxes, the series of the item under p is
	 * shown or hidden. Returns true when a series was toggled.
	 */
	public boolean doMouseDown(Point p) {
		int index = clicked(p);
		// Value items have no check boxes, so clicks on them toggle nothing.
		if (index == -1 || !checkBoxes || iLegendStyle == LegendStyle.VALUES)
			return false;
		// Uses the same index-to-series mapping as paint, inactive series included.
		Series s = itemSeries(index);
		if (s == null)
			return false;
		s.setActive(!s.getActive());
		return true;
	}
}
