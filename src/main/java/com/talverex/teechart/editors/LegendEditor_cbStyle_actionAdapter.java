/*
 * Registered by LegendEditor.jbInit on cbStyle; each selection reaches cbStyle_actionPerformed
 * with the same event, which sets the legend's style.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbStyle actions to LegendEditor.
 */
final class LegendEditor_cbStyle_actionAdapter implements ActionListener {
	private LegendEditor adaptee;

	LegendEditor_cbStyle_actionAdapter(LegendEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbStyle_actionPerformed(e);
	}
}
