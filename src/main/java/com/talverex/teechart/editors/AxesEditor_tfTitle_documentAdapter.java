/*
 * Sends every kind of change to the title field's document (insert, remove or attribute) to the
 * single AxesEditor.tfTitle_textChanged handler, so the editor sees each edit however it was made.
 */
package com.talverex.teechart.editors;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Forwards the tfTitle text changes to AxesEditor.
 */
final class AxesEditor_tfTitle_documentAdapter implements DocumentListener {
	private AxesEditor adaptee;

	AxesEditor_tfTitle_documentAdapter(AxesEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void insertUpdate(DocumentEvent e) {
		adaptee.tfTitle_textChanged(e);
	}

	public void removeUpdate(DocumentEvent e) {
		adaptee.tfTitle_textChanged(e);
	}

	public void changedUpdate(DocumentEvent e) {
		adaptee.tfTitle_textChanged(e);
	}
}
