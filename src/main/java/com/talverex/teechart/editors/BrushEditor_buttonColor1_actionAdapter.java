/*
 * Passes the colour button's action, fired only after a colour is picked, to
 * BrushEditor.buttonColor1_actionPerformed.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards colour button picks to BrushEditor.
 */
final class BrushEditor_buttonColor1_actionAdapter implements ActionListener {
	private BrushEditor adaptee;

	BrushEditor_buttonColor1_actionAdapter(BrushEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.buttonColor1_actionPerformed(e);
	}
}
