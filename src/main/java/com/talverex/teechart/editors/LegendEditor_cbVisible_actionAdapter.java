/*
 * Registered by LegendEditor.jbInit on cbVisible; each toggle reaches cbVisible_actionPerformed
 * with the same event, which shows or hides the legend.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbVisible actions to LegendEditor.
 */
final class LegendEditor_cbVisible_actionAdapter implements ActionListener {
	private LegendEditor adaptee;

	LegendEditor_cbVisible_actionAdapter(LegendEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbVisible_actionPerformed(e);
	}
}
