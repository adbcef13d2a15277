/*
 * Passes Strikeout checkbox clicks to ChartFontEditor.cbStrikeout_actionPerformed, which sets the
 * font's strikeout flag from the box.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Strikeout checkbox actions to ChartFontEditor.
 */
final class ChartFontEditor_cbStrikeout_actionAdapter implements ActionListener {
	private ChartFontEditor adaptee;

	ChartFontEditor_cbStrikeout_actionAdapter(ChartFontEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbStrikeout_actionPerformed(e);
	}
}
