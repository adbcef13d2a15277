/*
 * Each ActionEvent from the Stairs checkbox goes unchanged to cbStairs_actionPerformed on the
 * FastLineEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Stairs checkbox clicks to the editor's handler.
 */
class FastLineEditor_cbStairs_actionAdapter implements ActionListener {
	private FastLineEditor adaptee;

	FastLineEditor_cbStairs_actionAdapter(FastLineEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbStairs_actionPerformed(e);
	}
}
