package com.talverex.teechart;

import com.talverex.teechart.axis.Axes;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.events.TeeEvent;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.SeriesEventStyle;

/**
 * What the chart's objects ask of the chart they belong to.
 */
public interface IBaseChart {

	/** The 3D view settings. */
	Aspect getAspect();

	/** The highest Z order among the displayed series. */
	int getMaxZOrder();

	/** Sets the highest Z order among the displayed series. */
	void setMaxZOrder(int value);

	/** Adds a series, returning its position. */
	int addSeries(Series series);

	/** Removes a series from the chart. */
	void removeSeries(Series series);

	/** The position of a series in the chart's list, or -1. */
	int getSeriesIndexOf(Series series);

	/** Moves a series to a new position in the chart's list. */
	void moveSeriesTo(Series series, int newPosition);

	/** How many series the chart holds. */
	int getSeriesCount();

	/** The series at a position. */
	Series getSeries(int index);

	/** The chart's axes. */
	Axes getAxes();

	/** The chart's legend. */
	Legend getLegend();

	/** The pen that frames legend symbols. */
	ChartPen getLegendPen();

	/** The chart's background panel. */
	Panel getPanel();

	/** Prepares the canvas brush to fill with a colour or a brush. */
	void setBrushCanvas(Color aColor, ChartBrush aBrush, Color solidColor);

	/** The drawing backend in use. */
	IGraphics3D getGraphics3D();

	/** The rectangle that holds the axes and the series. */
	Rectangle getChartRect();

	/** The whole area of the chart. */
	Rectangle getChartBounds();

	/** The chart's width in pixels. */
	int getWidth();

	/** The chart's height in pixels. */
	int getHeight();

	/** The control that hosts the chart, or null. */
	IChart getParent();

	/** The legend text of a series point. */
	String formattedValueLegend(Series series, int valueIndex);

	/** A colour that no series uses yet. */
	Color freeSeriesColor(boolean checkPanel);

	/** Tells the chart's listeners about a change of a series. */
	TeeEvent broadcastEvent(Series series, SeriesEventStyle event);

	/** Turns repainting on changes on or off. */
	void setAutoRepaint(boolean value);

	/** The largest number of points among the series. */
	int getMaxValuesCount();

	/** The smallest X value of the series on an axis. */
	double getMinXValue(Axis axis);

	/** The largest X value of the series on an axis. */
	double getMaxXValue(Axis axis);

	/** The smallest Y value of the series on an axis. */
	double getMinYValue(Axis axis);

	/** The largest Y value of the series on an axis. */
	double getMaxYValue(Axis axis);

	/** The size of a text of several lines. */
	MultiLine multiLineTextWidth(String value);

	/** Whether drawing may be clipped. */
	boolean canClip();

	/** The depth of one series in 3D, in pixels. */
	int getSeriesWidth3D();

	/** Whether an axis is shown: its own and the axes' visibility, and the series on it. */
	boolean isAxisVisible(Axis axis);

	/** Asks the chart to repaint. */
	void invalidate();

	/** Marks the chart dirty and tells its host, once until the next paint. */
	void doBaseInvalidate();
}
