/*
 * Each ChangeEvent from the Width spinner goes unchanged to spWidth_stateChanged on the
 * SeriesPointerEditor held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.series;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards Width spinner changes to the editor's handler.
 */
class SeriesPointerEditor_spWidth_changeAdapter implements ChangeListener {
	private SeriesPointerEditor adaptee;

	SeriesPointerEditor_spWidth_changeAdapter(SeriesPointerEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.spWidth_stateChanged(e);
	}
}
