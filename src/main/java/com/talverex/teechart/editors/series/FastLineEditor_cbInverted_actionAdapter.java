/*
 * Each ActionEvent from the Inverted checkbox goes unchanged to cbInverted_actionPerformed on the
 * FastLineEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Inverted checkbox clicks to the editor's handler.
 */
class FastLineEditor_cbInverted_actionAdapter implements ActionListener {
	private FastLineEditor adaptee;

	FastLineEditor_cbInverted_actionAdapter(FastLineEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbInverted_actionPerformed(e);
	}
}
