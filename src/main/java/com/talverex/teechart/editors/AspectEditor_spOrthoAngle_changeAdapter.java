/*
 * Keeps its AspectEditor and sends every change of the ortho angle spinner to
 * spOrthoAngle_stateChanged, which writes the value through setOrthoAngle.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the spOrthoAngle changes to AspectEditor.
 */
final class AspectEditor_spOrthoAngle_changeAdapter implements ChangeListener {
	private AspectEditor adaptee;

	AspectEditor_spOrthoAngle_changeAdapter(AspectEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spOrthoAngle_stateChanged(e);
	}
}
