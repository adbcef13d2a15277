/*
 * Insertions, removals and attribute changes all go to the same TitleEditor handler. That handler
 * rereads the whole text, so the details of each DocumentEvent are never used.
 */
package com.talverex.teechart.editors;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Forwards the taText text changes to TitleEditor.
 */
final class TitleEditor_taText_documentAdapter implements DocumentListener {
	private TitleEditor adaptee;

	TitleEditor_taText_documentAdapter(TitleEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void insertUpdate(DocumentEvent e) {
		adaptee.taText_textChanged(e);
	}

	public void removeUpdate(DocumentEvent e) {
		adaptee.taText_textChanged(e);
	}

	public void changedUpdate(DocumentEvent e) {
		adaptee.taText_textChanged(e);
	}
}
