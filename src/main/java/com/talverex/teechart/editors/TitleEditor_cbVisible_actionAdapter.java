/*
 * Every ActionEvent goes, unchanged, to cbVisible_actionPerformed of the TitleEditor given at
 * construction. The adapter keeps only that reference.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbVisible actions to TitleEditor.
 */
final class TitleEditor_cbVisible_actionAdapter implements ActionListener {
	private TitleEditor adaptee;

	TitleEditor_cbVisible_actionAdapter(TitleEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbVisible_actionPerformed(e);
	}
}
