/*
 * Passes Visible checkbox clicks to BrushEditor.cbVisible_actionPerformed, which copies the
 * checked state onto the brush.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Visible checkbox actions to BrushEditor.
 */
final class BrushEditor_cbVisible_actionAdapter implements ActionListener {
	private BrushEditor adaptee;

	BrushEditor_cbVisible_actionAdapter(BrushEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbVisible_actionPerformed(e);
	}
}
