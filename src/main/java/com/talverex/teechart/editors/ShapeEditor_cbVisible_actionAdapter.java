/*
 * Every ActionEvent goes, unchanged, to cbVisible_actionPerformed of the ShapeEditor given at
 * construction. The adapter keeps that reference and nothing else.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Visible checkbox actions to ShapeEditor.
 */
final class ShapeEditor_cbVisible_actionAdapter implements ActionListener {
	private ShapeEditor adaptee;

	ShapeEditor_cbVisible_actionAdapter(ShapeEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbVisible_actionPerformed(e);
	}
}
