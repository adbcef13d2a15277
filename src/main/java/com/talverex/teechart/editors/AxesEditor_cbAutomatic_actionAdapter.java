/*
 * Keeps its AxesEditor and passes each click on the automatic box to cbAutomatic_actionPerformed,
 * which sets the current axis's automatic scaling.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbAutomatic actions to AxesEditor.
 */
final class AxesEditor_cbAutomatic_actionAdapter implements ActionListener {
	private AxesEditor adaptee;

	AxesEditor_cbAutomatic_actionAdapter(AxesEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbAutomatic_actionPerformed(e);
	}
}
