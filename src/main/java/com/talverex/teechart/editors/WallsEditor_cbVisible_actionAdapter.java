/*
 * Passes each ActionEvent from cbVisible, unchanged, to cbVisible_actionPerformed on the
 * WallsEditor held since construction, so all the handling stays in the editor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbVisible actions to WallsEditor.
 */
final class WallsEditor_cbVisible_actionAdapter implements ActionListener {
	private WallsEditor adaptee;

	WallsEditor_cbVisible_actionAdapter(WallsEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbVisible_actionPerformed(e);
	}
}
