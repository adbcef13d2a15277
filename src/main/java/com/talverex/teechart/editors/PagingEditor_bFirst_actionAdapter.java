/*
 * Registered by PagingEditor.jbInit on bFirst; each click reaches bFirst_actionPerformed with the
 * same event, which shows page one.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the bFirst actions to PagingEditor.
 */
final class PagingEditor_bFirst_actionAdapter implements ActionListener {
	private PagingEditor adaptee;

	PagingEditor_bFirst_actionAdapter(PagingEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bFirst_actionPerformed(e);
	}
}
