/*
 * Registered by LegendEditor.jbInit on cbTextStyle; each selection reaches
 * cbTextStyle_actionPerformed with the same event, which sets the text style.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbTextStyle actions to LegendEditor.
 */
final class LegendEditor_cbTextStyle_actionAdapter implements ActionListener {
	private LegendEditor adaptee;

	LegendEditor_cbTextStyle_actionAdapter(LegendEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbTextStyle_actionPerformed(e);
	}
}
