/*
 * Passes style combo actions to BrushEditor.cbStyle_actionPerformed, which turns the selected
 * index into solid or a hatch style.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards style combo actions to BrushEditor.
 */
final class BrushEditor_cbStyle_actionAdapter implements ActionListener {
	private BrushEditor adaptee;

	BrushEditor_cbStyle_actionAdapter(BrushEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbStyle_actionPerformed(e);
	}
}
