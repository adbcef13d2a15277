/*
 * Each action of the direction combo reaches the cbDirection_actionPerformed method of the editor
 * given at construction, unchanged; the adapter holds nothing else.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards direction combo actions to GradientEditor.
 */
final class GradientEditor_cbDirection_actionAdapter implements ActionListener {
	private GradientEditor adaptee;

	GradientEditor_cbDirection_actionAdapter(GradientEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbDirection_actionPerformed(e);
	}
}
