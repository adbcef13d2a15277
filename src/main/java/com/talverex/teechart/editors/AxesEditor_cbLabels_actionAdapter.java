/*
 * Keeps its AxesEditor and passes each click on the labels box to cbLabels_actionPerformed, which
 * shows or hides the axis labels.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbLabels actions to AxesEditor.
 */
final class AxesEditor_cbLabels_actionAdapter implements ActionListener {
	private AxesEditor adaptee;

	AxesEditor_cbLabels_actionAdapter(AxesEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbLabels_actionPerformed(e);
	}
}
