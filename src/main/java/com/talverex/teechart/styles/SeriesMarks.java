/*
 * Holds the settings of a series' marks and draws one mark at a time. The series places each mark
 * in a SeriesMarksPosition and calls internalDraw. internalDraw keeps a custom position, or
 * otherwise shifts the box by the arrow length and records it in positions. It then draws the
 * arrow shortened by the callout distance, the callout, and the framed text, with an optional
 * legend symbol and several lines. clicked later hit-tests the recorded positions. markItem lets
 * single points use their own TextShape from items in place of these shared settings.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TextShape;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.languages.Language;

import java.awt.Point;

/**
 * The text marks a series draws near its points: what they show (MarksStyle), their frame, the
 * arrow (callout) to the point, clipping, drawing every Nth point, several lines, an optional
 * legend symbol, and marks of single points that look different (getItems).
 */
public class SeriesMarks extends TextShape {

	/** What the marks show. */
	public MarksStyle markerStyle = MarksStyle.LABEL;
	/** Depth the marks are drawn at in 3D. */
	public int zPosition;
	/** The series the marks belong to. */
	public Series iSeries;
	/** True when the marks are clipped to the chart rectangle. */
	public boolean bClip;
	/** The legend symbol drawn inside each mark (null until getSymbol is called). */
	public TextShape symbol;

	/**
	 * This pen draws the line or arrow from each point to its mark.
	 */
	private ChartPen arrow;
	/**
	 * The callout holds the arrow length, the gap from the point, the arrow head size and the
	 * pointer drawn at the point.
	 */
	private MarksCallout callout;
	private int drawEvery = 1;
	private boolean multiLine;
	private double angle;
	/**
	 * Records where each mark was last drawn, by point index. clicked reads it, and internalDraw
	 * keeps custom entries in it.
	 */
	private MarksPositions positions = new MarksPositions();
	private MarksItems items = new MarksItems(this);

	public SeriesMarks(Series s) {
		super(s.getChart());
		iSeries = s;
		// Marks start hidden, with a pale yellow brush and a grey frame and arrow.
		setVisible(false);
		getBrush().setColor(new Color(255, 255, 225));
		getPen().setColor(Color.GRAY);
		arrow = new ChartPen(chart, Color.GRAY);
		callout = new MarksCallout(chart, s);
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		// arrow is null while the TextShape constructor runs, and the guard skips the other parts
		// until they exist.
		if (arrow != null) {
			arrow.setChart(c);
			callout.setChart(c);
			if (symbol != null)
				symbol.setChart(c);
		}
	}

	/** What the marks show. */
	public MarksStyle getStyle() {
		return markerStyle;
	}

	/** Sets what the marks show. */
	public void setStyle(MarksStyle value) {
		if (markerStyle != value) {
			markerStyle = value;
			invalidate();
		}
	}

	/** The pen of the line from each mark to its point; hidden, no line is drawn. */
	public ChartPen getArrow() {
		return arrow;
	}

	/** The link to the point: length, gap, arrow head and pointer. */
	public MarksCallout getCallout() {
		return callout;
	}

	/** Pixels between the point and its mark. */
	public int getArrowLength() {
		return callout.getLength();
	}

	/** Sets the pixels between the point and its mark. */
	public void setArrowLength(int value) {
		callout.setLength(value);
	}

	/** Only every Nth point gets a mark (1 = all). */
	public int getDrawEvery() {
		return drawEvery;
	}

	/** Sets N so that only every Nth point gets a mark; values below 1 count as 1. */
	public void setDrawEvery(int value) {
		// A value of 0 or below becomes 1, so the Nth-point test in the drawing loops never
		// divides by zero.
		drawEvery = setIntegerProperty(drawEvery, Math.max(1, value));
	}

	/** True when the parts of a mark's text go on separate lines. */
	public boolean getMultiLine() {
		return multiLine;
	}

	/** Sets whether the parts of a mark's text go on separate lines. */
	public void setMultiLine(boolean value) {
		multiLine = setBooleanProperty(multiLine, value);
	}

	/** True when the marks are clipped to the chart rectangle. */
	public boolean getClip() {
		return bClip;
	}

	/** Sets whether the marks are clipped to the chart rectangle. */
	public void setClip(boolean value) {
		bClip = setBooleanProperty(bClip, value);
	}

	/** Rotation of the text in degrees (0 = horizontal, without frame when rotated). */
	public double getAngle() {
		return angle;
	}

	/** Sets the rotation of the text in degrees. */
	public void setAngle(double value) {
		if (angle != value) {
			angle = value;
			invalidate();
		}
	}

	/** The legend symbol drawn inside each mark; hidden until made visible. */
	public TextShape getSymbol() {
		// The symbol is made on first request and starts hidden, so shouldDrawSymbol stays false
		// until a caller makes it visible.
		if (symbol == null) {
			symbol = new TextShape(chart);
			symbol.setVisible(false);
		}
		return symbol;
	}

	/** True when each mark shows its point's legend symbol. */
	public boolean shouldDrawSymbol() {
		return symbol != null && symbol.getVisible();
	}

	/** Where each mark was drawn, or placed by hand. */
	public MarksPositions getPositions() {
		return positions;
	}

	/** Marks of single points that look different. */
	public MarksItems getItems() {
		return items;
	}

	/** The mark of a point: its own item when it has one, else these marks. */
	public TextShape markItem(int index) {
		TextShape s = items.find(index);
		return s == null ? this : s;
	}

	TextShape newItem() {
		// The new item copies the current pen, brush and font, so it starts out looking like the
		// shared marks.
		TextShape s = new TextShape(chart);
		s.getPen().assign(getPen());
		s.getBrush().assign(getBrush());
		s.getFont().assign(getFont());
		s.setVisible(true);
		return s;
	}

	/** Forgets the drawn positions and the items of single points. */
	public void clear() {
		positions.clear();
		items.clear();
	}

	private String[] lines(String text) {
		// A limit of -1 keeps trailing empty parts, so text ending in a separator still gets its
		// empty last line.
		return text.split(java.util.regex.Pattern.quote(Language.getString("LineSeparator")), -1);
	}

	/**
	 * The value of a point as a percent of the series' total (with the series' percent format);
	 * with total, followed by "of" and the total.
	 */
	public String percentString(int valueIndex, boolean total) {
		double sum = iSeries.getMandatory().getTotalABS();
		double v = iSeries.getMarkValue(valueIndex);
		// The fraction, not a times-100 value, goes to percentDecimal: 25 of a total of 200
		// formats 0.125. A zero total shows 0.
		String res = iSeries.percentDecimal.format(sum == 0 ? 0 : v / sum);
		if (total)
			res = res + " " + Language.getString("of") + " "
					+ new java.text.DecimalFormat(iSeries.getValueFormat()).format(sum);
		return res;
	}

	/** Width in pixels of the mark of a point, frame included. */
	public int textWidth(int valueIndex) {
		IGraphics3D g = chart.getGraphics3D();
		int res = 0;
		for (String s : lines(iSeries.getMarkText(valueIndex)))
			res = Math.max(res, g.textWidth(markItem(valueIndex).getFont(), s));
		ChartPen p = markItem(valueIndex).getPen();
		// A visible frame adds its pen width on both sides.
		return p.getVisible() ? res + 2 * p.getWidth() : res;
	}

	/** The box of a mark as drawn (projected in 3D). */
	private Rectangle bounds(SeriesMarksPosition p) {
		Rectangle r = p.getBounds();
		// In 3D the box is projected at zPosition, so hits match what was drawn.
		return chart.getAspect().getView3D() ? chart.getGraphics3D().calcRect3D(r, zPosition) : r;
	}

	/** The index of the point whose mark contains p, or -1. */
	public int clicked(Point p) {
		if (chart != null)
			for (int t = 0; t < positions.size(); t++) {
				SeriesMarksPosition pos = positions.getPosition(t);
				if (pos != null && bounds(pos).contains(p.x, p.y))
					return t;
			}
		return -1;
	}

	/**
	 * Draws the mark of a point: the arrow from the point (arrowFrom) to the box (arrowTo) and
	 * the framed text. Unless the point's position is custom, the box and arrow end move away
	 * from the point by the arrow length (up for vertical series, right for horizontal ones).
	 */
	public void internalDraw(int index, Color color, String text, SeriesMarksPosition pos) {
		IGraphics3D g = chart.getGraphics3D();
		SeriesMarksPosition old = positions.getPosition(index);
		// A custom position is used unchanged and is not shifted again.
		if (old != null && old.custom)
			pos = old;
		else {
			int len = getArrowLength();
			// With an arrow length of 8, a vertical series moves arrowTo.y and leftTop.y up from
			// 100 to 92; a horizontal series moves them 8 pixels right instead.
			if (iSeries.getYMandatory()) {
				pos.arrowTo.y -= len;
				pos.leftTop.y -= len;
			} else {
				pos.arrowTo.x += len;
				pos.leftTop.x += len;
			}
			positions.setPosition(index, pos);
		}

		Point from = new Point(pos.arrowFrom);
		double dx = pos.arrowTo.x - from.x, dy = pos.arrowTo.y - from.y;
		double d = Math.sqrt(dx * dx + dy * dy);
		// Moves the arrow's start toward its end by the callout distance, capped at the whole
		// arrow. A distance of 5 on an arrow of 20 moves the start 25% of the way.
		if (callout.getDistance() > 0 && d > 0) {
			double f = Math.min(1, callout.getDistance() / d);
			from.translate((int) Math.round(dx * f), (int) Math.round(dy * f));
		}
		// A zero-length arrow is not drawn.
		if (arrow.getVisible() && !from.equals(pos.arrowTo)) {
			g.setPen(arrow);
			// The arrow head is filled in the arrow's own colour.
			if (callout.getArrowHeadSize() > 0) {
				g.getBrush().setColor(arrow.getColor());
				g.arrow(true, pos.arrowTo, from, callout.getArrowHeadSize(),
						callout.getArrowHeadSize(), zPosition);
			} else
				g.line(from.x, from.y, pos.arrowTo.x, pos.arrowTo.y, zPosition);
		}
		if (callout.getVisible())
			callout.draw(g, chart.getAspect().getView3D(), from.x, from.y,
					callout.getHorizSize(), callout.getVertSize(), color, callout.getStyle());

		TextShape item = markItem(index);
		Rectangle r = bounds(pos);
		// The font is the one drawMarks set (zoomed in 3D); paint may change it.
		ChartFont font = new ChartFont(null);
		font.assign(g.getFont());
		int h = g.getFontHeight();
		// Rotated text is drawn at the box centre with no frame or symbol, and the method returns
		// there.
		if (angle != 0) {
			g.rotateLabel(r.x + r.width / 2, r.y + r.height / 2, text, angle);
			return;
		}
		item.paint(g, r);

		// The text sits inside the frame, inset by the pen width when the pen is visible.
		int pen = item.getPen().getVisible() ? item.getPen().getWidth() : 0;
		int left = r.x + pen;
		// The symbol is a square of one font height, 2 pixels in from the box corner, and it
		// pushes the text's left edge right by that height.
		if (shouldDrawSymbol()) {
			Rectangle sr = symbol.getShapeBounds();
			sr.x = r.x + 2;
			sr.y = r.y + 2;
			sr.width = h;
			sr.height = h;
			iSeries.drawLegend(g, index, sr);
			left += h;
		}
		g.setFont(font);
		StringAlignment oldAlign = g.getTextAlign();
		g.setTextAlign(StringAlignment.CENTER);
		String[] l = lines(text);
		// Each line is centred between the left edge, after any symbol, and the right edge inside
		// the frame.
		int center = (left + r.x + r.width - pen) / 2;
		for (int t = 0; t < l.length; t++)
			g.textOut(center, r.y + pen + t * h, l[t]);
		// The previous alignment is restored, so later text drawing is not centred by this call.
		g.setTextAlign(oldAlign);
	}
}
