/*
 * Passes action events from the inner style combo to BevelEditor.cbInner_actionPerformed, which
 * maps the selected index to a BevelStyle.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards inner style combo actions to BevelEditor.
 */
final class BevelEditor_cbInner_actionAdapter implements ActionListener {
	private BevelEditor adaptee;

	BevelEditor_cbInner_actionAdapter(BevelEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbInner_actionPerformed(e);
	}
}
