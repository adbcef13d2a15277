/*
 * Each event from the end colour button reaches the bEnd_actionPerformed method of the editor
 * given at construction, unchanged; the adapter holds nothing else.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards end colour button picks to GradientEditor.
 */
final class GradientEditor_bEnd_actionAdapter implements ActionListener {
	private GradientEditor adaptee;

	GradientEditor_bEnd_actionAdapter(GradientEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bEnd_actionPerformed(e);
	}
}
