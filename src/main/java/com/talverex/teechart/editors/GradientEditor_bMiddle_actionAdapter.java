/*
 * Each event from the middle colour button reaches the bMiddle_actionPerformed method of the
 * editor given at construction, unchanged; the adapter holds nothing else.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards middle colour button picks to GradientEditor.
 */
final class GradientEditor_bMiddle_actionAdapter implements ActionListener {
	private GradientEditor adaptee;

	GradientEditor_bMiddle_actionAdapter(GradientEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bMiddle_actionPerformed(e);
	}
}
