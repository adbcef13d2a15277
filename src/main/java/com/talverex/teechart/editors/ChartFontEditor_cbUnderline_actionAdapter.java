/*
 * Passes Underline checkbox clicks to ChartFontEditor.cbUnderline_actionPerformed, which sets the
 * font's underline flag from the box.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Underline checkbox actions to ChartFontEditor.
 */
final class ChartFontEditor_cbUnderline_actionAdapter implements ActionListener {
	private ChartFontEditor adaptee;

	ChartFontEditor_cbUnderline_actionAdapter(ChartFontEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbUnderline_actionPerformed(e);
	}
}
