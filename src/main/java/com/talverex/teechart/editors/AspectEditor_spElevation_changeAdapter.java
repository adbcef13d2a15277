/*
 * Keeps its AspectEditor and sends every change of the elevation spinner to
 * spElevation_stateChanged, which passes the new value to setElevation.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the spElevation changes to AspectEditor.
 */
final class AspectEditor_spElevation_changeAdapter implements ChangeListener {
	private AspectEditor adaptee;

	AspectEditor_spElevation_changeAdapter(AspectEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spElevation_stateChanged(e);
	}
}
