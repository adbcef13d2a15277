/*
 * Each ActionEvent from the Circled checkbox goes unchanged to cbCircled_actionPerformed on the
 * CircledEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Circled checkbox clicks to the editor's handler.
 */
class CircledEditor_cbCircled_actionAdapter implements ActionListener {
	private CircledEditor adaptee;

	CircledEditor_cbCircled_actionAdapter(CircledEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbCircled_actionPerformed(e);
	}
}
