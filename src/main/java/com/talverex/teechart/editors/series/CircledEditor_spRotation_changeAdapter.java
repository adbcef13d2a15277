/*
 * Each ChangeEvent from the Rotation spinner goes unchanged to spRotation_stateChanged on the
 * CircledEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards Rotation spinner changes to the editor's handler.
 */
class CircledEditor_spRotation_changeAdapter implements ChangeListener {
	private CircledEditor adaptee;

	CircledEditor_spRotation_changeAdapter(CircledEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.spRotation_stateChanged(e);
	}
}
