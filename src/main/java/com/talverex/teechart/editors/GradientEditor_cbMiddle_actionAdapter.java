/*
 * Each action of the use-middle check box reaches the cbMiddle_actionPerformed method of the
 * editor given at construction, unchanged; the adapter holds nothing else.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards use-middle checkbox actions to GradientEditor.
 */
final class GradientEditor_cbMiddle_actionAdapter implements ActionListener {
	private GradientEditor adaptee;

	GradientEditor_cbMiddle_actionAdapter(GradientEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbMiddle_actionPerformed(e);
	}
}
