/*
 * Each ChangeEvent from the Angle Increment spinner goes unchanged to spAngleInc_stateChanged on
 * the PolarEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards Angle Increment spinner changes to the editor's handler.
 */
class PolarEditor_spAngleInc_changeAdapter implements ChangeListener {
	private PolarEditor adaptee;

	PolarEditor_spAngleInc_changeAdapter(PolarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.spAngleInc_stateChanged(e);
	}
}
