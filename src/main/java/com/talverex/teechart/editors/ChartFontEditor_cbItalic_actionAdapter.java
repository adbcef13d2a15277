/*
 * Passes Italic checkbox clicks to ChartFontEditor.cbItalic_actionPerformed, which sets the font's
 * italic flag from the box.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Italic checkbox actions to ChartFontEditor.
 */
final class ChartFontEditor_cbItalic_actionAdapter implements ActionListener {
	private ChartFontEditor adaptee;

	ChartFontEditor_cbItalic_actionAdapter(ChartFontEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbItalic_actionPerformed(e);
	}
}
