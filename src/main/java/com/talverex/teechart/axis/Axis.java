/*
 * Keeps one chart axis' scale and turns values into pixels and drawing. adjustMaxMin takes the
 * automatic ends from the series. internalCalcPositions sets the pixel ends and the axis length,
 * and adjustMaxMinRect reads that length, so it must run after it. The mapping methods such as
 * calcPosValue read both results. calcLabels fills the parallel labelPos and labelText lists and
 * maxLabelSize; calcRect, getGridPositions and draw each rebuild these before reading them, and
 * calcRect also leaves sizeAxis for clicked.
 */
package com.talverex.teechart.axis;

import com.talverex.teechart.DateTimeStep;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.DashStyle;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.Series;

import java.awt.Point;
import java.util.ArrayList;

/**
 * One axis of a chart: its scale (automatic or fixed minimum and maximum, increment,
 * inverted), its place in the chart rectangle, the mapping between values and pixels, and the
 * drawing of its line, ticks, grid, labels and title.
 */
public class Axis extends TeeBase {

	private static final long serialVersionUID = 1L;

	/** Pixels between the ticks, the labels and the title. */
	private static final int GAP = 2;

	/** True for the axes that run along the depth (Z) of a 3D chart. */
	public boolean isDepthAxis;

	/** When true, draw leaves out the grid lines on the back wall. */
	public boolean hideBackGrid;

	/**
	 * No method here changes these after the constructor; every position, tick direction and text
	 * placement below branches on them.
	 */
	protected boolean horizontal;
	protected boolean otherSide;

	/**
	 * While true, adjustMaxMin overwrites the matching stored end with the series' extreme;
	 * setMinimum, setMaximum and setMinMax clear them.
	 */
	private boolean automaticMinimum = true;
	private boolean automaticMaximum = true;
	/**
	 * The scale as set or as found; the i-prefixed fields hold the scale in use, which
	 * adjustMaxMinRect may widen.
	 */
	private double minimumValue;
	private double maximumValue;
	/**
	 * 0 lets calcIncrement pick a 1-2-5 step; a positive value is used as the smallest step, in
	 * whole multiples.
	 */
	private double increment;
	private boolean inverted;
	private boolean visible = true;
	/**
	 * Percentages of the chart rectangle's width or height; for example, width 400 with start 0
	 * and end 50 gives an axis 200 pixels long.
	 */
	private int startPosition = 0;
	private int endPosition = 100;
	/**
	 * Percent of the chart rectangle's other dimension by which the axis line moves inward from
	 * its side.
	 */
	private int relativePosition;
	private int minimumOffset;
	private int maximumOffset;
	/**
	 * Minor ticks split each gap between two labels into minorTickCount + 1 equal parts.
	 */
	private int minorTickCount = 3;

	private AxisLabels labels;
	private AxisTitle title;
	private TicksPen ticks;
	private TicksPen minorTicks;
	private ChartPen grid;
	private ChartPen axisPen;

	/** The minimum and maximum in effect, after the margins of adjustMaxMinRect. */
	protected transient double iMinimum, iMaximum, iRange;
	/** Pixels of the axis' start and end, its length and the position of its line. */
	protected transient int iStartPos, iEndPos, iAxisSize, posAxis, iZPos;
	/** Pixels that the ticks, labels and title take beside the axis line. */
	private transient int sizeAxis;
	/**
	 * The largest label extent across the axis: the font height on horizontal axes, the widest
	 * text on vertical ones.
	 */
	private transient int maxLabelSize;
	/**
	 * Same index in both lists means the same label; transient, so readResolve must recreate them
	 * after deserialization.
	 */
	private transient ArrayList<Integer> labelPos = new ArrayList<Integer>();
	private transient ArrayList<String> labelText = new ArrayList<String>();

	/**
	 * An axis: horizontal or vertical, on the usual side (left, bottom) or the other one (right,
	 * top).
	 */
	public Axis(boolean horizontal, boolean otherSide, IBaseChart c) {
		super(c);
		this.horizontal = horizontal;
		this.otherSide = otherSide;
		// AxisLabels reads axis.getChart() in its constructor, so super(c) must have set the chart
		// first.
		labels = new AxisLabels(this);
		title = new AxisTitle(c);
		title.setAngle(horizontal ? 0 : (otherSide ? 270 : 90));
		// Major ticks are 4 pixels long, minor ones 2; calcRect and draw both read these lengths.
		ticks = new TicksPen(c, Color.GRAY, 4);
		minorTicks = new TicksPen(c, Color.GRAY, 2);
		grid = new ChartPen(c, Color.GRAY);
		grid.setStyle(DashStyle.DOT);
		axisPen = new ChartPen(c, Color.BLACK);
		axisPen.setWidth(2);
	}

	/** Sets the chart of the axis and of its parts. */
	public void setChart(IBaseChart c) {
		// The parts keep their own chart reference, so each one is passed the new chart too.
		super.setChart(c);
		labels.setChart(c);
		title.setChart(c);
		ticks.setChart(c);
		minorTicks.setChart(c);
		grid.setChart(c);
		axisPen.setChart(c);
	}

	/**
	 * Field initializers do not run on deserialization, so without this the transient lists would
	 * be null when calcLabels clears them.
	 */
	private Object readResolve() {
		labelPos = new ArrayList<Integer>();
		labelText = new ArrayList<String>();
		return this;
	}

	/** Whether the axis runs horizontally. */
	public boolean getHorizontal() {
		return horizontal;
	}

	/** Whether the axis stands on the right (vertical) or top (horizontal) side. */
	public boolean getOtherSide() {
		return otherSide;
	}

	/** Whether the axis is shown. */
	public boolean getVisible() {
		return visible;
	}

	/** Shows or hides the axis. */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** Whether values grow right-to-left (horizontal) or downwards (vertical). */
	public boolean getInverted() {
		return inverted;
	}

	/** Sets whether the axis is inverted. */
	public void setInverted(boolean value) {
		inverted = setBooleanProperty(inverted, value);
	}

	/** Whether both minimum and maximum come from the series. */
	public boolean getAutomatic() {
		// True only when both ends are automatic; one fixed end makes this false.
		return automaticMinimum && automaticMaximum;
	}

	/** Makes both minimum and maximum automatic, or fixed. */
	public void setAutomatic(boolean value) {
		automaticMinimum = value;
		automaticMaximum = value;
		invalidate();
	}

	/** Whether the minimum comes from the series. */
	public boolean getAutomaticMinimum() {
		return automaticMinimum;
	}

	/** Sets whether the minimum comes from the series. */
	public void setAutomaticMinimum(boolean value) {
		automaticMinimum = setBooleanProperty(automaticMinimum, value);
	}

	/** Whether the maximum comes from the series. */
	public boolean getAutomaticMaximum() {
		return automaticMaximum;
	}

	/** Sets whether the maximum comes from the series. */
	public void setAutomaticMaximum(boolean value) {
		automaticMaximum = setBooleanProperty(automaticMaximum, value);
	}

	/** The lowest value of the axis scale. */
	public double getMinimum() {
		return minimumValue;
	}

	/** Fixes the lowest value of the axis scale. */
	public void setMinimum(double value) {
		// Only the stored end changes; iMinimum keeps its old value until adjustMaxMin or
		// adjustMaxMinRect runs.
		automaticMinimum = false;
		minimumValue = value;
		invalidate();
	}

	/** The highest value of the axis scale. */
	public double getMaximum() {
		return maximumValue;
	}

	/** Fixes the highest value of the axis scale. */
	public void setMaximum(double value) {
		automaticMaximum = false;
		maximumValue = value;
		invalidate();
	}

	/** Fixes both ends of the scale; given in either order. */
	public void setMinMax(double min, double max) {
		// The scale in use is updated at once as well, so pixel mapping follows before the next
		// layout; for example, setMinMax(10, 2) gives minimum 2, maximum 10 and range 8.
		automaticMinimum = false;
		automaticMaximum = false;
		minimumValue = Math.min(min, max);
		maximumValue = Math.max(min, max);
		iMinimum = minimumValue;
		iMaximum = maximumValue;
		iRange = iMaximum - iMinimum;
		invalidate();
	}

	/** The span of the scale in effect. */
	public double getRange() {
		// Reads the scale in use, so margins added by adjustMaxMinRect are included.
		return iMaximum - iMinimum;
	}

	/** The smallest step between labels; 0 picks one that fits. */
	public double getIncrement() {
		return increment;
	}

	/** Sets the smallest step between labels; 0 picks one that fits. */
	public void setIncrement(double value) {
		if (increment != value) {
			increment = value;
			invalidate();
		}
	}

	/** Where the axis starts, in percent of the chart rectangle. */
	public int getStartPosition() {
		return startPosition;
	}

	/** Sets where the axis starts, in percent of the chart rectangle. */
	public void setStartPosition(int value) {
		startPosition = setIntegerProperty(startPosition, value);
	}

	/** Where the axis ends, in percent of the chart rectangle. */
	public int getEndPosition() {
		return endPosition;
	}

	/** Sets where the axis ends, in percent of the chart rectangle. */
	public void setEndPosition(int value) {
		endPosition = setIntegerProperty(endPosition, value);
	}

	/** How far the axis line stands inside the chart rectangle from its side, in percent. */
	public int getRelativePosition() {
		return relativePosition;
	}

	/** Sets how far the axis line stands inside the chart rectangle, in percent. */
	public void setRelativePosition(int value) {
		relativePosition = setIntegerProperty(relativePosition, value);
	}

	/** Pixels left free before the minimum. */
	public int getMinimumOffset() {
		return minimumOffset;
	}

	/** Sets the pixels left free before the minimum. */
	public void setMinimumOffset(int value) {
		minimumOffset = setIntegerProperty(minimumOffset, value);
	}

	/** Pixels left free after the maximum. */
	public int getMaximumOffset() {
		return maximumOffset;
	}

	/** Sets the pixels left free after the maximum. */
	public void setMaximumOffset(int value) {
		maximumOffset = setIntegerProperty(maximumOffset, value);
	}

	/** How many minor ticks stand between two labels. */
	public int getMinorTickCount() {
		return minorTickCount;
	}

	/** Sets how many minor ticks stand between two labels. */
	public void setMinorTickCount(int value) {
		minorTickCount = setIntegerProperty(minorTickCount, value);
	}

	/** The labels. */
	public AxisLabels getLabels() {
		return labels;
	}

	/** The title. */
	public AxisTitle getTitle() {
		return title;
	}

	/** The pen of the ticks at each label. */
	public TicksPen getTicks() {
		return ticks;
	}

	/** The pen of the ticks between labels. */
	public TicksPen getMinorTicks() {
		return minorTicks;
	}

	/** The pen of the grid lines at each label. */
	public ChartPen getGrid() {
		return grid;
	}

	/** The pen of the axis line. */
	public ChartPen getAxisPen() {
		return axisPen;
	}

	/** The pixel where the axis starts (left or top; depth: front). */
	public int getStartPos() {
		return iStartPos;
	}

	/** The pixel where the axis ends (right or bottom; depth: back). */
	public int getEndPos() {
		return iEndPos;
	}

	/** The pixel of the axis line: y for horizontal axes, x for vertical ones. */
	public int getPosition() {
		return posAxis;
	}

	/** Whether the series on this axis hold date-times along it. */
	public boolean isDateTime() {
		// The first active series tied to this axis decides, through its X values on horizontal
		// axes and its Y values on vertical ones; with none, or on a depth axis, the result is
		// false.
		if (chart != null && !isDepthAxis)
			for (int t = 0; t < chart.getSeriesCount(); t++) {
				Series s = chart.getSeries(t);
				if (s.getActive() && s.associatedToAxis(this))
					return (horizontal ? s.getXValues() : s.getYValues()).getDateTime();
			}
		return false;
	}

	/** A date-time format that suits a range in days. */
	public String dateTimeDefaultFormat(double range) {
		// The range is counted in days: below one hour seconds are shown, and up to one day hours
		// and minutes; for example, 0.5 gives "HH:mm" and 30 gives "dd/MM".
		if (range < 1.0 / 24)
			return "HH:mm:ss";
		if (range <= 1)
			return "HH:mm";
		if (range <= 3)
			return "dd/MM HH:mm";
		if (range <= 366)
			return "dd/MM";
		return range <= 3660 ? "MM/yyyy" : "yyyy";
	}

	/**
	 * The label style in use: the one set, or for AUTO the series' text labels when the first
	 * series on the axis has them along it, else values. Depth axes show values when a series
	 * has Z values, else the series titles.
	 */
	public AxisLabelStyle calcLabelStyle() {
		if (labels.getStyle() != AxisLabelStyle.AUTO)
			return labels.getStyle();
		// Only the first active series that applies decides; later series are never looked at.
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			Series s = chart.getSeries(t);
			if (!s.getActive())
				continue;
			if (isDepthAxis) {
				if (s.getHasZValues())
					return AxisLabelStyle.VALUE;
			} else if (s.associatedToAxis(this))
				return (s.getLabels().size() > 0 && horizontal == s.getYMandatory())
						? AxisLabelStyle.TEXT : AxisLabelStyle.VALUE;
		}
		// No active series decided: depth axes fall back to the series titles, other axes to
		// values.
		return isDepthAxis ? AxisLabelStyle.TEXT : AxisLabelStyle.VALUE;
	}

	/** Takes the automatic ends of the scale from the series on this axis. */
	public void adjustMaxMin() {
		// Depth axes also ask the chart for X extremes, passing this axis.
		boolean x = horizontal || isDepthAxis;
		if (automaticMinimum)
			minimumValue = x ? chart.getMinXValue(this) : chart.getMinYValue(this);
		if (automaticMaximum)
			maximumValue = x ? chart.getMaxXValue(this) : chart.getMaxYValue(this);
		// The scale in use restarts without margins; adjustMaxMinRect may widen it later.
		iMinimum = minimumValue;
		iMaximum = maximumValue;
		iRange = iMaximum - iMinimum;
	}

	/**
	 * Widens the scale in effect so that the pixel margins given (left and right for horizontal
	 * axes, bottom for the minimum and top for the maximum of vertical ones) stay free.
	 */
	public void adjustMaxMinRect(Rectangle margins) {
		// Starting again from the stored ends keeps repeated calls from widening the scale more
		// each time.
		iMinimum = minimumValue;
		iMaximum = maximumValue;
		iRange = iMaximum - iMinimum;
		int minPad = horizontal ? margins.x : margins.getBottom();
		int maxPad = horizontal ? margins.getRight() : margins.y;
		// Example: a 500-pixel axis over 0 to 100 with 50-pixel margins on each side leaves 400
		// pixels, 0.25 per pixel, so the scale becomes -12.5 to 112.5, and value 0 then maps to 50
		// pixels in.
		int size = Math.abs(iAxisSize) - minPad - maxPad;
		// Skipped when the range is flat or negative or the margins leave no room, which also
		// avoids dividing by zero.
		if (iRange > 0 && size > 0 && (minPad != 0 || maxPad != 0)) {
			double perPixel = iRange / size;
			iMinimum -= minPad * perPixel;
			iMaximum += maxPad * perPixel;
			iRange = iMaximum - iMinimum;
		}
	}

	/** Places the axis in the chart rectangle: its start, end and line pixels. */
	public void internalCalcPositions() {
		Rectangle r = chart.getChartRect();
		int w3D = chart.getAspect().width3D;
		if (isDepthAxis) {
			iStartPos = 0;
			iEndPos = w3D;
			posAxis = otherSide ? r.y : r.getBottom();
		} else if (horizontal) {
			// Integer division truncates; with r.x 50, width 400, start 0 and end 50, the axis
			// runs from pixel 50 to 250.
			iStartPos = r.x + r.width * startPosition / 100;
			iEndPos = r.x + r.width * endPosition / 100;
			int rel = r.height * relativePosition / 100;
			// The relative offset moves the line inward: down from the top, or up from the bottom.
			posAxis = otherSide ? r.y + rel : r.getBottom() - rel;
		} else {
			iStartPos = r.y + r.height * startPosition / 100;
			iEndPos = r.y + r.height * endPosition / 100;
			int rel = r.width * relativePosition / 100;
			posAxis = otherSide ? r.getRight() - rel : r.x + rel;
		}
		// Axes on the other side are drawn at the back depth; all others at the front, z 0.
		iZPos = (otherSide && !isDepthAxis) ? w3D : 0;
		iAxisSize = iEndPos - iStartPos;
		iRange = iMaximum - iMinimum;
	}

	/** The pixel of a value: x for horizontal axes, y for vertical ones, z for depth axes. */
	public int calcPosValue(double value) {
		return (horizontal || isDepthAxis) ? calcXPosValue(value) : calcYPosValue(value);
	}

	/** The pixel of a value counted from the start (from the end when inverted). */
	public int calcXPosValue(double value) {
		// A flat scale puts every value at the middle pixel, which also avoids dividing by zero.
		if (iRange == 0)
			return (iStartPos + iEndPos) / 2;
		// Example: scale 0 to 100 over pixels 50 to 250; value 25 gives p 50, so pixel 100, or 200
		// when inverted.
		double p = (value - iMinimum) * iAxisSize / iRange;
		return (int) Math.round(inverted ? iEndPos - p : iStartPos + p);
	}

	/** The pixel of a value counted up from the end (down from the start when inverted). */
	public int calcYPosValue(double value) {
		if (iRange == 0)
			return (iStartPos + iEndPos) / 2;
		// Screen y grows downward, so higher values are counted up from the end; with pixels 20 to
		// 320 and scale 0 to 100, value 25 lands at 245.
		double p = (value - iMinimum) * iAxisSize / iRange;
		return (int) Math.round(inverted ? iStartPos + p : iEndPos - p);
	}

	/** The pixels that a span of values takes on this axis. */
	public int calcSizeValue(double value) {
		// A span rather than a position: no start offset is added and the sign is kept; 10 on 200
		// pixels over range 100 gives 20.
		return iRange == 0 ? 0 : (int) Math.round(value * iAxisSize / iRange);
	}

	/** The value at a pixel: the inverse of calcPosValue. */
	public double calcPosPoint(int pos) {
		if (iAxisSize == 0)
			return iMinimum;
		// Reading from the start matches calcXPosValue when not inverted and calcYPosValue when
		// inverted; for example, pixel 100 on the axis from 50 to 250 over 0 to 100 reads 25.
		boolean fromStart = (horizontal || isDepthAxis) != inverted;
		return iMinimum + (fromStart ? pos - iStartPos : iEndPos - pos) * iRange / iAxisSize;
	}

	/**
	 * Moves the scale by delta. With checkLimits the scale stops at the series' values, so
	 * that it never leaves them.
	 */
	public void scroll(double delta, boolean checkLimits) {
		if (checkLimits) {
			boolean x = horizontal || isDepthAxis;
			double lo = x ? chart.getMinXValue(this) : chart.getMinYValue(this);
			double hi = x ? chart.getMaxXValue(this) : chart.getMaxYValue(this);
			// A forward move is cut to the room left before the series' maximum, and a backward
			// move to the room before its minimum; with maximum 80, data up to 100 and delta 30,
			// the move becomes 20, and 0 once the end is already past the data.
			if (delta > 0)
				delta = Math.min(delta, Math.max(0, hi - maximumValue));
			else
				delta = Math.max(delta, Math.min(0, lo - minimumValue));
		}
		// setMinMax fixes both ends, so scrolling turns automatic scaling off.
		if (delta != 0)
			setMinMax(minimumValue + delta, maximumValue + delta);
	}

	/** The step between value labels that lets them fit along the axis. */
	private double calcIncrement(IGraphics3D g) {
		int extent = horizontal ? Math.max(g.textWidth(labels.labelValue(iMinimum)),
				g.textWidth(labels.labelValue(iMaximum))) : g.getFontHeight();
		// The room per label is its extent plus 8 pixels, and the count is at least 1; for
		// example, 400 pixels with a 42-pixel label give 8 labels.
		int count = Math.max(1, Math.abs(iAxisSize) / (extent + 4 * GAP));
		double raw = Math.abs(iRange) / count;
		if (increment > 0)
			return increment * Math.max(1, Math.ceil(raw / increment - 1e-9));
		if (isDateTime())
			for (int t = 0; t < DateTimeStep.STEP.length; t++)
				if (Utils.getDateTimeStep(t) >= raw)
					return Utils.getDateTimeStep(t);
		double mag = Math.pow(10, Math.floor(Math.log10(raw)));
		// raw is rounded up to 1, 2, 5 or 10 times its power of ten; range 100 over 8 labels gives
		// raw 12.5, magnitude 10, so a step of 20.
		return raw <= mag ? mag : raw <= 2 * mag ? 2 * mag : raw <= 5 * mag ? 5 * mag : 10 * mag;
	}

	/**
	 * Records one label and grows maxLabelSize, which calcRect and draw use to place the title
	 * beyond the labels.
	 */
	private void addLabel(IGraphics3D g, int pos, String text) {
		labelPos.add(pos);
		labelText.add(text);
		maxLabelSize = Math.max(maxLabelSize, horizontal ? g.getFontHeight() : g.textWidth(text));
	}

	/** Works out the pixel and text of each label, in the labels' font. */
	private void calcLabels(IGraphics3D g) {
		labelPos.clear();
		labelText.clear();
		maxLabelSize = 0;
		// Text widths depend on the current font, so the labels' font is set before anything is
		// measured.
		g.setFont(labels.getFont());
		AxisLabelStyle style = calcLabelStyle();
		if (style == AxisLabelStyle.NONE)
			return;
		if (style == AxisLabelStyle.VALUE) {
			// A flat or unplaced scale gets a single label at the minimum.
			if (iRange <= 0 || iAxisSize == 0) {
				addLabel(g, calcPosValue(iMinimum), labels.labelValue(iMinimum));
				return;
			}
			double step = calcIncrement(g);
			// The first multiple of step at or above the minimum; with minimum -12.5 and step 20,
			// the labels are 0, 20 and so on up to 100, the last one not above 112.5.
			double first = Math.ceil(iMinimum / step - 1e-9) * step;
			// The small tolerance keeps a label that falls exactly on the maximum despite floating
			// error.
			for (int t = 0; first + t * step <= iMaximum + step * 1e-9; t++) {
				double v = first + t * step;
				// Values within floating residue of zero are written as 0 so they do not print as
				// a tiny or negative number.
				addLabel(g, calcPosValue(v), labels.labelValue(Math.abs(v) < step * 1e-9 ? 0 : v));
			}
			return;
		}
		// Pixel band of the last accepted label; it starts far below any pixel so the first label
		// passes the overlap test.
		int lastLo = Integer.MIN_VALUE / 2, lastHi = lastLo;
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			Series s = chart.getSeries(t);
			if (!s.getActive())
				continue;
			if (isDepthAxis) {
				// Depth axes get one label for each active series, at its middle depth, named by
				// its toString.
				addLabel(g, s.getMiddleZ(), s.toString());
				continue;
			}
			if (!s.associatedToAxis(this))
				continue;
			// Labels of the first series on the axis, inside the scale, each clear of the last one.
			for (int i = 0; i < s.getCount(); i++) {
				double v = (horizontal ? s.getXValues() : s.getYValues()).value[i];
				String text = style == AxisLabelStyle.MARK ? s.getMarkText(i)
						: s.getLabels().getString(i);
				int pos = calcPosValue(v);
				// Example: the last label at 100 and 30 pixels wide gives the band 83 to 117; a
				// label at 110 with half 17 is dropped, while one at 140 (band from 123) is kept.
				int half = (horizontal ? g.textWidth(text) : g.getFontHeight()) / 2 + GAP;
				if (text.length() > 0 && v >= iMinimum && v <= iMaximum
						&& (pos + half < lastLo || pos - half > lastHi)) {
					addLabel(g, pos, text);
					lastLo = pos - half;
					lastHi = pos + half;
				}
			}
			// Only the first series tied to the axis gives labels; later series are skipped.
			return;
		}
	}

	/** The pixels of the grid lines (at the labels), worked out for the present scale. */
	public int[] getGridPositions() {
		// Labels are rebuilt with the chart's graphics, so the result follows the present scale
		// and fonts.
		calcLabels(chart.getGraphics3D());
		int[] result = new int[labelPos.size()];
		for (int t = 0; t < result.length; t++)
			result[t] = labelPos.get(t);
		return result;
	}

	/**
	 * Works out the room that the ticks, labels and title take beside the axis line and, when
	 * inflate is true, takes it out of the rectangle r. Returns r.
	 */
	public Rectangle calcRect(Rectangle r, boolean inflate) {
		IGraphics3D g = chart.getGraphics3D();
		calcLabels(g);
		// Example: ticks 4, widest label 40 and title font 12 give 4 + 2 + 40 + 2 + 12 + 2 = 62
		// pixels.
		int size = (ticks.getVisible() ? ticks.getLength() : 0) + GAP;
		if (labels.getVisible() && !labelText.isEmpty())
			size += maxLabelSize + GAP;
		if (title.getVisible() && title.getText().length() > 0) {
			g.setFont(title.getFont());
			size += g.getFontHeight() + GAP;
		}
		// Kept for clicked, which uses it as the depth of the hit area.
		sizeAxis = size;
		if (inflate) {
			// Horizontal axes take height, and the top one also moves the rectangle down; vertical
			// axes take width, and only the left one moves it right.
			if (horizontal) {
				r.height -= size;
				if (otherSide)
					r.y += size;
			} else {
				r.width -= size;
				if (!otherSide && !isDepthAxis)
					r.x += size;
			}
		}
		return r;
	}

	/** Whether a point lies on the axis line or its ticks and labels. */
	public boolean clicked(Point p) {
		if (chart == null || isDepthAxis || !chart.isAxisVisible(this))
			return false;
		int along = horizontal ? p.x : p.y;
		int across = (horizontal ? p.y : p.x) - posAxis;
		// At least 3 pixels, so an axis with nothing beside its line can still be hit.
		int size = Math.max(3, sizeAxis);
		boolean outward = horizontal ? !otherSide : otherSide;
		// Example: a bottom axis with line at 300 and sizeAxis 30 is hit for y from 297 to 330
		// between its ends, whichever end is larger.
		return along >= Math.min(iStartPos, iEndPos) && along <= Math.max(iStartPos, iEndPos)
				&& (outward ? (across >= -3 && across <= size) : (across <= 3 && across >= -size));
	}

	/** Draws the axis, working out its position anew. */
	public void draw(IGraphics3D g) {
		draw(g, true);
	}

	/**
	 * Draws the grid, axis line, ticks, minor ticks, labels and title, when the chart shows
	 * this axis. calcPosAxis places the axis in the chart rectangle anew first.
	 */
	public void draw(IGraphics3D g, boolean calcPosAxis) {
		if (!chart.isAxisVisible(this))
			return;
		if (calcPosAxis)
			internalCalcPositions();
		// Labels are rebuilt on every draw with the graphics being drawn on.
		calcLabels(g);
		Rectangle r = chart.getChartRect();
		int w3D = chart.getAspect().width3D;
		// The grid goes first, so the axis line, ticks and text paint over it.
		if (grid.getVisible()) {
			g.setPen(grid);
			for (int t = 0; t < labelPos.size(); t++)
				drawGrid(g, r, w3D, labelPos.get(t));
		}
		if (axisPen.getVisible()) {
			g.setPen(axisPen);
			// With length 0 and end set to iEndPos, drawTick draws the line along the whole axis.
			drawTick(g, r, iStartPos, 0, iEndPos);
		}
		// +1 for bottom, right and depth axes, -1 for top and left ones, so ticks always point
		// away from the chart area.
		int out = (horizontal ? !otherSide : otherSide || isDepthAxis) ? 1 : -1;
		if (minorTicks.getVisible() && minorTickCount > 0) {
			g.setPen(minorTicks);
			for (int t = 1; t < labelPos.size(); t++)
				for (int i = 1; i <= minorTickCount; i++) {
					int a = labelPos.get(t - 1);
					// Example: labels at 100 and 200 with 3 minor ticks give ticks at 125, 150 and
					// 175.
					int pos = a + (labelPos.get(t) - a) * i / (minorTickCount + 1);
					drawTick(g, r, pos, out * minorTicks.getLength(), pos);
				}
		}
		if (ticks.getVisible()) {
			g.setPen(ticks);
			for (int t = 0; t < labelPos.size(); t++)
				drawTick(g, r, labelPos.get(t), out * ticks.getLength(), labelPos.get(t));
		}
		// Distance out from the axis line; it grows past the ticks and labels so the title lands
		// beyond them.
		int offset = (ticks.getVisible() ? ticks.getLength() : 0) + GAP;
		if (labels.getVisible()) {
			g.setFont(labels.getFont());
			for (int t = 0; t < labelPos.size(); t++)
				drawText(g, r, labelPos.get(t), offset, labelText.get(t), 0);
			if (!labelText.isEmpty())
				offset += maxLabelSize + GAP;
		}
		if (title.getVisible() && title.getText().length() > 0) {
			g.setFont(title.getFont());
			int center = (iStartPos + iEndPos) / 2;
			// A frame is painted only for a title that is not transparent and not on a depth axis;
			// a turned text swaps the box's width and height.
			if (!title.getTransparent() && !isDepthAxis) {
				int w = g.textWidth(title.getText()), h = g.getFontHeight();
				boolean turned = title.getAngle() % 180 != 0;
				int boxW = turned ? h : w, boxH = turned ? w : h;
				boolean outward = horizontal ? !otherSide : otherSide;
				title.paint(g, horizontal
						? new Rectangle(center - boxW / 2,
								outward ? posAxis + offset : posAxis - offset - boxH, boxW, boxH)
						: new Rectangle(outward ? posAxis + offset : posAxis - offset - boxW,
								center - boxH / 2, boxW, boxH));
			}
			drawText(g, r, center, offset, title.getText(), title.getAngle());
		}
	}

	/** A grid line at pos: on the back wall, and on the floor or left wall in 3D. */
	private void drawGrid(IGraphics3D g, Rectangle r, int w3D, int pos) {
		// Depth-axis grid lines sit at depth pos, across the floor and up the left wall.
		if (isDepthAxis) {
			g.line(r.x, r.getBottom(), pos, r.getRight(), r.getBottom(), pos);
			g.line(r.x, r.y, pos, r.x, r.getBottom(), pos);
			return;
		}
		// In 3D each label also gets a line running through the depth, on the floor for horizontal
		// axes or the left wall for vertical ones.
		if (w3D != 0) {
			if (horizontal)
				g.zLine(pos, r.getBottom(), 0, w3D);
			else
				g.zLine(r.x, pos, 0, w3D);
		}
		// The line on the back wall, at depth w3D, unless hidden.
		if (!hideBackGrid) {
			if (horizontal)
				g.line(pos, r.y, pos, r.getBottom(), w3D);
			else
				g.line(r.x, pos, r.getRight(), pos, w3D);
		}
	}

	/** A line across the axis at pos, length pixels outwards; or along it from pos to end. */
	private void drawTick(IGraphics3D g, Rectangle r, int pos, int length, int end) {
		// Depth axes draw at the chart's right edge with pos and end as depths; the other axes
		// draw at their iZPos.
		if (isDepthAxis)
			g.line(r.getRight(), posAxis, pos, r.getRight() + length, posAxis, end);
		else if (horizontal)
			g.line(pos, posAxis, end, posAxis + length, iZPos);
		else
			g.line(posAxis, pos, posAxis + length, end, iZPos);
	}

	/**
	 * Writes a label or the title at pos along the axis, offset pixels out from the axis line;
	 * angle turns the text counter-clockwise.
	 */
	private void drawText(IGraphics3D g, Rectangle r, int pos, int offset, String text,
			int angle) {
		int h = g.getFontHeight();
		// Turned text, such as a vertical axis' title, is centred on an anchor set one font height
		// beyond the offset.
		if (angle != 0 && !isDepthAxis) {
			g.setTextAlign(StringAlignment.CENTER);
			int x = horizontal ? pos : (otherSide ? posAxis + offset + h : posAxis - offset - h);
			int y = horizontal ? (otherSide ? posAxis - offset - h : posAxis + offset) : pos;
			g.rotateLabel(x, y, iZPos, text, angle);
			return;
		}
		// Depth text is left-aligned past the right edge; horizontal text is centred, below or
		// above the line; vertical text is right-aligned on the left and left-aligned on the
		// right, centred on pos by half the font height.
		if (isDepthAxis) {
			g.setTextAlign(StringAlignment.NEAR);
			g.textOut(r.getRight() + offset, posAxis - h / 2, pos, text);
		} else if (horizontal) {
			g.setTextAlign(StringAlignment.CENTER);
			g.textOut(pos, otherSide ? posAxis - offset - h : posAxis + offset, iZPos, text);
		} else {
			g.setTextAlign(otherSide ? StringAlignment.NEAR : StringAlignment.FAR);
			g.textOut(otherSide ? posAxis + offset : posAxis - offset, pos - h / 2, iZPos, text);
		}
	}
}
