/*
 * Keeps its AxesEditor and passes each click on the visible box to cbVisible_actionPerformed,
 * which shows or hides the current axis.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbVisible actions to AxesEditor.
 */
final class AxesEditor_cbVisible_actionAdapter implements ActionListener {
	private AxesEditor adaptee;

	AxesEditor_cbVisible_actionAdapter(AxesEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbVisible_actionPerformed(e);
	}
}
