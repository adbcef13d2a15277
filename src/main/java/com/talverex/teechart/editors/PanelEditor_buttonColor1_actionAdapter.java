/*
 * Registered by PanelEditor.jbInit on the Color button; each action reaches
 * buttonColor1_actionPerformed, which copies the button's colour to the panel.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the buttonColor1 actions to PanelEditor.
 */
final class PanelEditor_buttonColor1_actionAdapter implements ActionListener {
	private PanelEditor adaptee;

	PanelEditor_buttonColor1_actionAdapter(PanelEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.buttonColor1_actionPerformed(e);
	}
}
