/*
 * Each ChangeEvent from the Radius Increment spinner goes unchanged to spRadiusInc_stateChanged on
 * the PolarEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards Radius Increment spinner changes to the editor's handler.
 */
class PolarEditor_spRadiusInc_changeAdapter implements ChangeListener {
	private PolarEditor adaptee;

	PolarEditor_spRadiusInc_changeAdapter(PolarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.spRadiusInc_stateChanged(e);
	}
}
