/*
 * Each ChangeEvent from the Transparency spinner goes unchanged to spTransp_stateChanged on the
 * PolarEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards Transparency spinner changes to the editor's handler.
 */
class PolarEditor_spTransp_changeAdapter implements ChangeListener {
	private PolarEditor adaptee;

	PolarEditor_spTransp_changeAdapter(PolarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.spTransp_stateChanged(e);
	}
}
