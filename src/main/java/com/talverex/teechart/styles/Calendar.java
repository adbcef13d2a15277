/*
 * Draws one month as a seven-column calendar that fills the chart rectangle, without axes.
 * doBeforeDrawValues paints the title, the week-day names and every day in white, and then
 * drawValue repaints the cell of each non-null point in its value colour over that blank grid.
 * Dates are stored as DateTime doubles and turned into LocalDate values through the 1970 epoch
 * offset. dayCell maps a date to a column and row that depend on firstDayOfWeek, and cellBounds
 * turns that into pixels; clicked reuses both for hit testing. Only the month of the first X value
 * is shown, and points in other months are skipped.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.DateTime;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Calendar series: the month of the first date (X value) as a grid of days under its title
 * and the names of the week days; each day that has a point is filled in the series colour,
 * stronger for larger values (Y), or in the point's own colour.
 */
public class Calendar extends Series {

	/**
	 * DateTime value of 1970-01-01: adding an epoch day count to it gives a DateTime, and
	 * subtracting it gives the epoch day back.
	 */
	private static final double EPOCH = new DateTime(1970, 1, 1).toDouble();

	private DayOfWeek firstDayOfWeek = DayOfWeek.SUNDAY;
	private ChartPen pen;
	private ChartFont font;

	public Calendar() {
		this(null);
	}

	public Calendar(IBaseChart c) {
		super(c);
		vxValues.setDateTime(true);
		pen = new ChartPen(chart, Color.GRAY);
		font = new ChartFont(chart);
	}

	protected Object readResolve() {
		super.readResolve();
		// The grid fills the chart rectangle on its own, so no axes are used and visible-point
		// calculation is turned off.
		useAxis = false;
		calcVisiblePoints = false;
		return this;
	}

	public void setChart(IBaseChart c) {
		super.setChart(c);
		pen.setChart(c);
		font.setChart(c);
	}

	public String getDescription() {
		return Language.getString("GalleryCalendar");
	}

	public void createSubGallery(Gallery list) {
		super.createSubGallery(list);
		list.createSubChart(Language.getString("Monday_First"));
	}

	public void setSubGallery(int index) {
		// Index 1 is the Monday-first entry added in createSubGallery; any other index gives
		// Sunday.
		setFirstDayOfWeek(index == 1 ? DayOfWeek.MONDAY : DayOfWeek.SUNDAY);
	}

	/** The day of the first column. */
	public DayOfWeek getFirstDayOfWeek() {
		return firstDayOfWeek;
	}

	/** Sets the day of the first column. */
	public void setFirstDayOfWeek(DayOfWeek value) {
		firstDayOfWeek = value;
		invalidate();
	}

	protected int numSampleValues() {
		return 31;
	}

	/** One value a day, from the first of the current month. */
	protected void addSampleValues(int num) {
		SeriesRandom r = new SeriesRandom();
		LocalDate d = LocalDate.now().withDayOfMonth(1);
		// Stops at num points or at the end of the month, whichever comes first: with the default
		// of 31, a 30-day month gets 30 points.
		for (int t = 0; t < num && d.plusDays(t).getMonth() == d.getMonth(); t++)
			add(dateValue(d.plusDays(t)), (int) (1000 * r.Random()));
	}

	/** The DateTime value of a date. */
	private static double dateValue(LocalDate d) {
		return d.toEpochDay() + EPOCH;
	}

	private static LocalDate date(double value) {
		// Math.floor keeps a time of day inside its own date, also before the epoch: 0.5 days
		// before it floors to day -1, where a plain cast would give day 0.
		return LocalDate.ofEpochDay((long) Math.floor(value - EPOCH));
	}

	/** The first day of the month shown: that of the first date, or of today. */
	public LocalDate getMonth() {
		// With no points the current month is shown, so the empty grid still draws.
		return (getCount() == 0 ? LocalDate.now() : date(vxValues.value[0])).withDayOfMonth(1);
	}

	/**
	 * The cell of a day of the month shown: its column (0 to 6) and row (0 to 5), or null for
	 * a day of another month.
	 */
	public int[] dayCell(LocalDate day) {
		LocalDate first = getMonth();
		if (day.getYear() != first.getYear() || day.getMonth() != first.getMonth())
			return null;
		// k is the offset of the first of the month from the first column plus the day's index;
		// the +7 keeps the modulo non-negative. Example: a month starting on Wednesday (3) with
		// Sunday (7) first gives an offset of 3, so the 10th has k = 12, which is column 5, row 1.
		// The largest k is 6 + 30 = 36, which is row 5.
		int k = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7
				+ day.getDayOfMonth() - 1;
		return new int[] { k % 7, k / 7 };
	}

	/** The bounds of a cell; row -2 is the title and row -1 the day names. */
	private Rectangle cellBounds(int col, int row) {
		Rectangle r = chart.getChartRect();
		// The rectangle is cut into eight rows: the title, the day names and six week rows.
		// Integer division can leave a few pixels unused at the right and bottom.
		int w = r.width / 7, h = r.height / 8;
		return row == -2 ? new Rectangle(r.x, r.y, 7 * w, h)
				: new Rectangle(r.x + col * w, r.y + (row + 2) * h, w, h);
	}

	private void text(IGraphics3D g, Rectangle r, String s) {
		g.setFont(font);
		// Centres the text vertically; horizontal centring depends on the caller having set CENTER
		// alignment.
		g.textOut(r.x + r.width / 2, r.y + (r.height - g.getFontHeight()) / 2, middleZ, s);
	}

	private void cell(IGraphics3D g, LocalDate day, Color color) {
		int[] c = dayCell(day);
		// day must be in the month shown, because dayCell gives null otherwise; drawValue checks
		// this before calling.
		Rectangle r = cellBounds(c[0], c[1]);
		SeriesFill.brush(g, this, color);
		g.setPen(pen);
		g.rectangle(r, middleZ);
		text(g, r, Integer.toString(day.getDayOfMonth()));
	}

	/** Draws the title, the day names and every day of the month, before the points. */
	protected void doBeforeDrawValues() {
		super.doBeforeDrawValues();
		IGraphics3D g = chart.getGraphics3D();
		// The old alignment is put back at the end, so drawing that follows keeps its own
		// alignment.
		StringAlignment old = g.getTextAlign();
		g.setTextAlign(StringAlignment.CENTER);
		LocalDate first = getMonth();
		text(g, cellBounds(0, -2), first.format(DateTimeFormatter.ofPattern("MMMM yyyy")));
		for (int t = 0; t < 7; t++)
			text(g, cellBounds(t, -1),
					firstDayOfWeek.plus(t).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
		// Every day is painted white first; drawValue later repaints the days that have points.
		for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1))
			cell(g, d, Color.WHITE);
		g.setTextAlign(old);
	}

	/** The colour of a day: its own, or the series colour by its share of the largest value. */
	public Color getValueColor(int valueIndex) {
		// A per-point colour takes precedence over the value shading: either all points when
		// bColorEach is set, or a single point with a non-empty stored colour.
		if (bColorEach || (iColors != null && iColors.size() > valueIndex
				&& !iColors.getColor(valueIndex).isEmpty()))
			return super.getValueColor(valueIndex);
		double max = vyValues.getMaximum();
		// The shade runs from 20% to 100% of the series colour by the value's share of the
		// maximum: with a maximum of 1000, a value of 500 gives 0.2 + 0.4 = 0.6. A zero maximum
		// gives the full colour and avoids dividing by zero.
		return SeriesFill.mix(Color.WHITE, getColor(), max == 0 ? 1 : 0.2 + 0.8 * vyValues.value[valueIndex] / max);
	}

	/** Fills the day of a point, when it is in the month shown. */
	public void drawValue(int valueIndex) {
		LocalDate d = date(vxValues.value[valueIndex]);
		// Null points and dates outside the month shown are not drawn, which also keeps cell from
		// receiving a day that has no cell.
		if (!isNull(valueIndex) && dayCell(d) != null) {
			IGraphics3D g = chart.getGraphics3D();
			StringAlignment old = g.getTextAlign();
			g.setTextAlign(StringAlignment.CENTER);
			cell(g, d, getValueColor(valueIndex));
			g.setTextAlign(old);
		}
	}

	/** The point whose day contains x, y, or -1. */
	public int clicked(int x, int y) {
		// Returns the first point whose day cell holds the pixel; when several points share a day,
		// the lowest index is returned.
		if (chart != null)
			for (int t = 0; t < getCount(); t++) {
				int[] c = dayCell(date(vxValues.value[t]));
				if (c != null && cellBounds(c[0], c[1]).contains(x, y))
					return t;
			}
		return -1;
	}
}
