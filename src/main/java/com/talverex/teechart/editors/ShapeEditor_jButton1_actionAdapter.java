/*
 * Every ActionEvent goes, unchanged, to jButton1_actionPerformed of the ShapeEditor given at
 * construction. The adapter adds no logic and keeps no other state.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Pattern button clicks to ShapeEditor.
 */
final class ShapeEditor_jButton1_actionAdapter implements ActionListener {
	private ShapeEditor adaptee;

	ShapeEditor_jButton1_actionAdapter(ShapeEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
