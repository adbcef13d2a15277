/*
 * Every ActionEvent goes, unchanged, to bFormat_actionPerformed of the TitleEditor given at
 * construction. The adapter keeps nothing else.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the bFormat actions to TitleEditor.
 */
final class TitleEditor_bFormat_actionAdapter implements ActionListener {
	private TitleEditor adaptee;

	TitleEditor_bFormat_actionAdapter(TitleEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bFormat_actionPerformed(e);
	}
}
