/*
 * Every ChangeEvent goes, unchanged, to spTransp_stateChanged of the ShapeEditor given at
 * construction. Each change reported to this listener reaches the editor.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards transparency spinner changes to ShapeEditor.
 */
final class ShapeEditor_spTransp_changeAdapter implements ChangeListener {
	private ShapeEditor adaptee;

	ShapeEditor_spTransp_changeAdapter(ShapeEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spTransp_stateChanged(e);
	}
}
