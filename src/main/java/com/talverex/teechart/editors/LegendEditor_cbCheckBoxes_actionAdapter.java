/*
 * Registered by LegendEditor.jbInit on cbCheckBoxes; each toggle reaches
 * cbCheckBoxes_actionPerformed with the same event, which sets the legend's check boxes.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbCheckBoxes actions to LegendEditor.
 */
final class LegendEditor_cbCheckBoxes_actionAdapter implements ActionListener {
	private LegendEditor adaptee;

	LegendEditor_cbCheckBoxes_actionAdapter(LegendEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbCheckBoxes_actionPerformed(e);
	}
}
