package com.talverex.teechart;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.legend.LegendStyle;
import com.talverex.teechart.styles.Series;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * The control that hosts a chart: the chart asks it to repaint and tells it of clicks,
 * zooms, scrolls and each stage of a paint.
 */
public interface IChart {

	/** Changes the text of a legend item before it is shown. */
	interface LegendResolver {
		/** Returns the text to show for the item at index. */
		String getItemText(Legend legend, LegendStyle legendStyle, int index, String text);
	}

	/** Shows a tooltip with a text over the control. */
	void setToolTip(ToolTip tool, String text);

	/** Makes sure the chart has a drawing backend. */
	void checkGraphics();

	/** The control's cursor. */
	Cursor getCursor();

	/** Sets the control's cursor. */
	void setCursor(Cursor value);

	/** Called before the series are drawn. */
	void doBeforeDrawSeries();

	/** Called after the series are drawn. */
	void doAfterDrawSeries();

	/** Whether series take mouse clicks. */
	boolean checkClickSeries();

	/** Called when the legend is clicked. */
	void doClickLegend(Legend legend, MouseEvent e);

	/** Called when a series point is clicked. */
	void doClickSeries(Chart sender, Series series, int valueIndex, MouseEvent e);

	/** Called when an axis is clicked. */
	void doClickAxis(Axis axis, MouseEvent e);

	/** Called when a title is clicked. */
	void checkTitle(Title title, MouseEvent e, ClickedParts part);

	/** Called when the background is clicked. */
	void checkBackground(Chart sender, MouseEvent e);

	/** Decides whether an axis may scroll by delta: sets result.allow. */
	void doAllowScroll(Axis axis, double delta, ScrollResult result);

	/** Called after the chart scrolled. */
	void doScroll(Chart sender);

	/** Repaints the control now. */
	void refreshControl();

	/** Called after the chart zoomed. */
	void doZoomed(Chart sender);

	/** Called before the chart draws. */
	void doBeforeDraw();

	/** Called after the panel is drawn, to draw a background image. */
	void doDrawImage(IGraphics3D g);

	/** Called after the chart draws. */
	void doAfterDraw();

	/** Changes legend texts, or returns a resolver that keeps them. */
	LegendResolver getLegendResolver();

	/** Asks the control to repaint. */
	void doInvalidate();

	/** Tells the control whether drawing is buffered. */
	void doSetBuffered(boolean value);

	/** The Swing or AWT component itself. */
	Component getControl();
}
