/*
 * Registered on buttonColor1 by WallsEditor, it passes each ActionEvent unchanged to
 * buttonColor1_actionPerformed on the editor held since construction, and keeps no other state.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the buttonColor1 actions to WallsEditor.
 */
final class WallsEditor_buttonColor1_actionAdapter implements ActionListener {
	private WallsEditor adaptee;

	WallsEditor_buttonColor1_actionAdapter(WallsEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.buttonColor1_actionPerformed(e);
	}
}
