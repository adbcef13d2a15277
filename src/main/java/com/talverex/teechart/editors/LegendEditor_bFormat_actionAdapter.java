package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the bFormat actions to LegendEditor.
 */
final class LegendEditor_bFormat_actionAdapter implements ActionListener {
	private LegendEditor adaptee;

	LegendEditor_bFormat_actionAdapter(LegendEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		// Registered by LegendEditor.jbInit on bFormat; each click reaches bFormat_actionPerformed
		// with the same event, which opens the shape dialog.
		adaptee.bFormat_actionPerformed(e);
	}
}
