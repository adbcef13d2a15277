/*
 * Passes font name combo actions, picked or typed, to ChartFontEditor.cbName_actionPerformed,
 * which sets the font's name.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards font name combo actions to ChartFontEditor.
 */
final class ChartFontEditor_cbName_actionAdapter implements ActionListener {
	private ChartFontEditor adaptee;

	ChartFontEditor_cbName_actionAdapter(ChartFontEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbName_actionPerformed(e);
	}
}
