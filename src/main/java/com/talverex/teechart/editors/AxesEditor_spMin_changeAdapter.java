/*
 * Routes change events from the spMin spinner to AxesEditor.spMin_stateChanged on the editor
 * passed at construction, adding no logic of its own.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the spMin changes to AxesEditor.
 */
final class AxesEditor_spMin_changeAdapter implements ChangeListener {
	private AxesEditor adaptee;

	AxesEditor_spMin_changeAdapter(AxesEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spMin_stateChanged(e);
	}
}
