/*
 * Passes Bold checkbox clicks to ChartFontEditor.cbBold_actionPerformed, which sets the font's
 * bold flag from the box.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Bold checkbox actions to ChartFontEditor.
 */
final class ChartFontEditor_cbBold_actionAdapter implements ActionListener {
	private ChartFontEditor adaptee;

	ChartFontEditor_cbBold_actionAdapter(ChartFontEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbBold_actionPerformed(e);
	}
}
