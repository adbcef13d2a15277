/*
 * Each event from the start colour button reaches the bStart_actionPerformed method of the editor
 * given at construction, unchanged; the adapter holds nothing else.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards start colour button picks to GradientEditor.
 */
final class GradientEditor_bStart_actionAdapter implements ActionListener {
	private GradientEditor adaptee;

	GradientEditor_bStart_actionAdapter(GradientEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bStart_actionPerformed(e);
	}
}
