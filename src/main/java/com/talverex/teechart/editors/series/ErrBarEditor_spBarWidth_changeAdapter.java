/*
 * Passes every change event from the error-width spinner straight to
 * ErrBarEditor.spBarWidth_stateChanged on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ErrBarEditor_spBarWidth_changeAdapter implements ChangeListener {
	private ErrBarEditor adaptee;

	ErrBarEditor_spBarWidth_changeAdapter(ErrBarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.spBarWidth_stateChanged(e);
	}
}
