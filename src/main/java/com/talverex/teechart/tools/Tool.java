/*
 * Gives every tool an active flag, language-keyed names, and chart membership that stays in step
 * with the chart's tools collection. It also provides no-op hooks for mouse and draw events.
 * setChart and ToolsCollection call each other; the contains check and the old != c test stop that
 * from looping. Subclasses use cancelMouse and isMove to claim a press and to spot drags.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.Chart;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.languages.Language;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.net.URL;

/**
 * Base of the chart tools: objects in the chart's tools collection that draw on the chart
 * before the series (ChartDrawEvent.PAINTING) or after everything (PAINTED), and that answer
 * the mouse events the chart hands on to them.
 */
public class Tool extends TeeBase {

	private static final long serialVersionUID = 1L;

	private boolean bActive = true;

	/** A tool that belongs to no chart yet. */
	public Tool() {
	}

	/** The name of the tool kind, for the editors. */
	public String getDescription() {
		// The key is the class's simple name plus "_Tool", such as Rotate_Tool.
		return Language.getString(getClass().getSimpleName() + "_Tool");
	}

	/** A sentence telling what the tool does, for the tools gallery. */
	public String getSummary() {
		return Language.getString(getClass().getSimpleName() + "_Summary");
	}

	/** The icon of the tool in the editors. */
	public URL getBitmapEditor() {
		return Tool.class.getResource("Tool.gif");
	}

	/** Whether the tool draws and answers the mouse. */
	public boolean getActive() {
		return bActive;
	}

	/** Turns the tool on or off. */
	public void setActive(boolean value) {
		bActive = setBooleanProperty(bActive, value);
	}

	/**
	 * Moves the tool to another chart: it leaves the tools of its former chart and joins those
	 * of the new one; null only removes it.
	 */
	public void setChart(IBaseChart c) {
		// old is kept so the former chart can be left and both charts redrawn.
		IBaseChart old = chart;
		if (old != c) {
			invalidate();
			// Removing from the old chart's list calls setChart(null) on this tool again; that
			// nested call finds the tool no longer listed and ends.
			if (old != null)
				((Chart) old).getTools().remove(this);
		}
		super.setChart(c);
		// The contains check stops re-adding when this call came from the collection's own add.
		if (c != null && !((Chart) c).getTools().contains(this))
			((Chart) c).getTools().add(this);
		if (old != c)
			invalidate();
	}

	/**
	 * Answers a mouse event (pressed, moved, dragged or released) that reached the chart, and
	 * returns the cursor to show: the one given when the tool has none to offer.
	 */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		// The default tool offers no cursor and leaves the event alone.
		return c;
	}

	/** Answers the chart telling that it is about to draw the series or has drawn everything. */
	public void chartEvent(ChartDrawEvent e) {
	}

	/** The chart as the chart class, for the members that IBaseChart leaves out. */
	protected Chart tChart() {
		return (Chart) chart;
	}

	/** Stops the chart from handling the current mouse press further (zoom, scroll, clicks). */
	protected void cancelMouse() {
		tChart().setCancelMouse(true);
	}

	/** True for a mouse move, with or without a button down. */
	protected static boolean isMove(MouseEvent e) {
		return e.getID() == MouseEvent.MOUSE_MOVED || e.getID() == MouseEvent.MOUSE_DRAGGED;
	}
}
