/*
 * Keeps its AxesEditor and passes each selection event of the axes list to lbAxes_valueChanged,
 * which loads the newly selected axis into the controls.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards the lbAxes selection changes to AxesEditor.
 */
final class AxesEditor_lbAxes_listSelectionAdapter implements ListSelectionListener {
	private AxesEditor adaptee;

	AxesEditor_lbAxes_listSelectionAdapter(AxesEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void valueChanged(ListSelectionEvent e) {
		adaptee.lbAxes_valueChanged(e);
	}
}
