/*
 * Routes change events from the spMax spinner to AxesEditor.spMax_stateChanged on the editor
 * passed at construction, adding no logic of its own.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the spMax changes to AxesEditor.
 */
final class AxesEditor_spMax_changeAdapter implements ChangeListener {
	private AxesEditor adaptee;

	AxesEditor_spMax_changeAdapter(AxesEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spMax_stateChanged(e);
	}
}
