/*
 * Every ActionEvent goes, unchanged, to cbAlignment_actionPerformed of the TitleEditor given at
 * construction. The adapter keeps only that reference.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbAlignment actions to TitleEditor.
 */
final class TitleEditor_cbAlignment_actionAdapter implements ActionListener {
	private TitleEditor adaptee;

	TitleEditor_cbAlignment_actionAdapter(TitleEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbAlignment_actionPerformed(e);
	}
}
