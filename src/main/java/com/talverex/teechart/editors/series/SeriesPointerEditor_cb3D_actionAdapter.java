/*
 * Each ActionEvent from the 3D checkbox goes unchanged to cb3D_actionPerformed on the
 * SeriesPointerEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards 3D checkbox clicks to the editor's handler.
 */
class SeriesPointerEditor_cb3D_actionAdapter implements ActionListener {
	private SeriesPointerEditor adaptee;

	SeriesPointerEditor_cb3D_actionAdapter(SeriesPointerEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cb3D_actionPerformed(e);
	}
}
