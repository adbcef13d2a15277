/*
 * Every ActionEvent goes, unchanged, to cbTitle_actionPerformed of the TitleEditor given at
 * construction. The adapter keeps nothing else.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbTitle actions to TitleEditor.
 */
final class TitleEditor_cbTitle_actionAdapter implements ActionListener {
	private TitleEditor adaptee;

	TitleEditor_cbTitle_actionAdapter(TitleEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbTitle_actionPerformed(e);
	}
}
