/*
 * Registered by PagingEditor.jbInit on spPoints; each value change reaches spPoints_stateChanged,
 * which sets points per page and refreshes the label.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the spPoints changes to PagingEditor.
 */
final class PagingEditor_spPoints_changeAdapter implements ChangeListener {
	private PagingEditor adaptee;

	PagingEditor_spPoints_changeAdapter(PagingEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spPoints_stateChanged(e);
	}
}
