/*
 * Each ChangeEvent from the Height spinner goes unchanged to spHeight_stateChanged on the
 * SeriesPointerEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards Height spinner changes to the editor's handler.
 */
class SeriesPointerEditor_spHeight_changeAdapter implements ChangeListener {
	private SeriesPointerEditor adaptee;

	SeriesPointerEditor_spHeight_changeAdapter(SeriesPointerEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.spHeight_stateChanged(e);
	}
}
