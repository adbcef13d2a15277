/*
 * Keeps its AxesEditor and passes each click on the inverted box to cbInverted_actionPerformed,
 * which writes it to the current axis.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbInverted actions to AxesEditor.
 */
final class AxesEditor_cbInverted_actionAdapter implements ActionListener {
	private AxesEditor adaptee;

	AxesEditor_cbInverted_actionAdapter(AxesEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbInverted_actionPerformed(e);
	}
}
