/*
 * Passes transparency spinner changes to BrushEditor.spTransp_stateChanged, which copies the 0 to
 * 100 value onto the brush.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards transparency spinner changes to BrushEditor.
 */
final class BrushEditor_spTransp_changeAdapter implements ChangeListener {
	private BrushEditor adaptee;

	BrushEditor_spTransp_changeAdapter(BrushEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spTransp_stateChanged(e);
	}
}
