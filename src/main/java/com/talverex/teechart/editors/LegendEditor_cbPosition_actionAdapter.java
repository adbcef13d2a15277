/*
 * Registered by LegendEditor.jbInit on cbPosition; each selection reaches
 * cbPosition_actionPerformed with the same event, which sets the legend's alignment.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbPosition actions to LegendEditor.
 */
final class LegendEditor_cbPosition_actionAdapter implements ActionListener {
	private LegendEditor adaptee;

	LegendEditor_cbPosition_actionAdapter(LegendEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbPosition_actionPerformed(e);
	}
}
