/*
 * Each ActionEvent from the Visible checkbox goes unchanged to cbVisible_actionPerformed on the
 * SeriesPointerEditor held since construction; the adapter adds no logic of its own.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Visible checkbox clicks to the editor's handler.
 */
class SeriesPointerEditor_cbVisible_actionAdapter implements ActionListener {
	private SeriesPointerEditor adaptee;

	SeriesPointerEditor_cbVisible_actionAdapter(SeriesPointerEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbVisible_actionPerformed(e);
	}
}
