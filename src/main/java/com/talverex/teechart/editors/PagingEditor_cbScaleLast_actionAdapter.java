/*
 * Registered by PagingEditor.jbInit on cbScaleLast; each toggle reaches
 * cbScaleLast_actionPerformed with the same event, which sets last-page scaling.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbScaleLast actions to PagingEditor.
 */
final class PagingEditor_cbScaleLast_actionAdapter implements ActionListener {
	private PagingEditor adaptee;

	PagingEditor_cbScaleLast_actionAdapter(PagingEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbScaleLast_actionPerformed(e);
	}
}
