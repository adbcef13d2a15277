/*
 * Each ChangeEvent from spSize goes unchanged to spSize_stateChanged on the WallsEditor held since
 * construction; the adapter adds no logic of its own.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the spSize changes to WallsEditor.
 */
final class WallsEditor_spSize_changeAdapter implements ChangeListener {
	private WallsEditor adaptee;

	WallsEditor_spSize_changeAdapter(WallsEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spSize_stateChanged(e);
	}
}
