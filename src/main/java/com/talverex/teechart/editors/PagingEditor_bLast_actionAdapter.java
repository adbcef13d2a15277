/*
 * Registered by PagingEditor.jbInit on bLast; each click reaches bLast_actionPerformed with the
 * same event, which shows the final page.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the bLast actions to PagingEditor.
 */
final class PagingEditor_bLast_actionAdapter implements ActionListener {
	private PagingEditor adaptee;

	PagingEditor_bLast_actionAdapter(PagingEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bLast_actionPerformed(e);
	}
}
