/*
 * Passes action events from the outer style combo to BevelEditor.cbOuter_actionPerformed, which
 * maps the selected index to a BevelStyle.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards outer style combo actions to BevelEditor.
 */
final class BevelEditor_cbOuter_actionAdapter implements ActionListener {
	private BevelEditor adaptee;

	BevelEditor_cbOuter_actionAdapter(BevelEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbOuter_actionPerformed(e);
	}
}
