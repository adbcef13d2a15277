/*
 * Each action of the Visible check box reaches the cbVisible_actionPerformed method of the editor
 * given at construction, unchanged; the adapter holds nothing else.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Visible checkbox actions to GradientEditor.
 */
final class GradientEditor_cbVisible_actionAdapter implements ActionListener {
	private GradientEditor adaptee;

	GradientEditor_cbVisible_actionAdapter(GradientEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbVisible_actionPerformed(e);
	}
}
