/*
 * Passes the colour button's action, which follows a confirmed colour choice, to
 * ChartFontEditor.buttonColor1_actionPerformed.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards colour button picks to ChartFontEditor.
 */
final class ChartFontEditor_buttonColor1_actionAdapter implements ActionListener {
	private ChartFontEditor adaptee;

	ChartFontEditor_buttonColor1_actionAdapter(ChartFontEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.buttonColor1_actionPerformed(e);
	}
}
