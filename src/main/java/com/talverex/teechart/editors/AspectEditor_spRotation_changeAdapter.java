/*
 * Keeps its AspectEditor and routes each change of the rotation spinner to
 * spRotation_stateChanged, which applies it with setRotation.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the spRotation changes to AspectEditor.
 */
final class AspectEditor_spRotation_changeAdapter implements ChangeListener {
	private AspectEditor adaptee;

	AspectEditor_spRotation_changeAdapter(AspectEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spRotation_stateChanged(e);
	}
}
