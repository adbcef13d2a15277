/*
 * Each ActionEvent from the Style combo goes unchanged to cbStyle_actionPerformed on the
 * SeriesPointerEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Style combo selections to the editor's handler.
 */
class SeriesPointerEditor_cbStyle_actionAdapter implements ActionListener {
	private SeriesPointerEditor adaptee;

	SeriesPointerEditor_cbStyle_actionAdapter(SeriesPointerEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbStyle_actionPerformed(e);
	}
}
