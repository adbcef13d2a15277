/*
 * Registered on the Print button by PreviewFrame.jbInit; it hands the same ActionEvent to the
 * frame it was built with.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Print button's action events to PreviewFrame.bPrint_actionPerformed; it keeps no
 * state.
 */
class PreviewFrame_bPrint_actionAdapter implements ActionListener {
	private PreviewFrame adaptee;

	PreviewFrame_bPrint_actionAdapter(PreviewFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bPrint_actionPerformed(e);
	}
}
