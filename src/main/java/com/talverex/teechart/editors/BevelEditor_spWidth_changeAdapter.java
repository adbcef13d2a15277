/*
 * Passes each change of the width spinner to BevelEditor.spWidth_stateChanged, which writes the
 * new integer width to the bevel.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards width spinner changes to BevelEditor.
 */
final class BevelEditor_spWidth_changeAdapter implements ChangeListener {
	private BevelEditor adaptee;

	BevelEditor_spWidth_changeAdapter(BevelEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spWidth_stateChanged(e);
	}
}
