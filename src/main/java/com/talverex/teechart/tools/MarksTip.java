/*
 * Watches mouse moves and, when the text under the mouse changes, switches the chart's tooltip on
 * with the point's mark text or off. The text last shown is kept so that moving within one point
 * does not reset the tip.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.ToolTip;
import com.talverex.teechart.styles.Series;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * While the mouse is over a point of the series (of any series while none is set), the chart's
 * host shows the point's mark text as a tooltip.
 */
public class MarksTip extends ToolSeries {

	private static final long serialVersionUID = 1L;

	/**
	 * The text shown now, or null while no tip is shown.
	 */
	private transient String text;

	/** Shows the mark text of the point under the mouse, or hides the tip off the points. */
	public Cursor mouseEvent(MouseEvent e, Cursor c) {
		// Only moves count, and a chart with no parent host gets no tip.
		if (!isMove(e) || chart.getParent() == null)
			return c;
		String found = null;
		for (Series s : targets()) {
			int i = s.clicked(e.getX(), e.getY());
			if (i != -1) {
				found = s.getMarkText(i);
				break;
			}
		}
		// Compares while allowing null on either side; the tip is touched only when the text
		// changes.
		if (found == null ? text != null : !found.equals(text)) {
			text = found;
			ToolTip tip = tChart().getToolTip();
			if (found == null)
				tip.setActive(false);
			else {
				tip.setActive(true);
				chart.getParent().setToolTip(tip, found);
			}
		}
		return c;
	}
}
