/*
 * Registered by PagingEditor.jbInit on bPrevious; each click reaches bPrevious_actionPerformed
 * with the same event, which asks for the page before.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the bPrevious actions to PagingEditor.
 */
final class PagingEditor_bPrevious_actionAdapter implements ActionListener {
	private PagingEditor adaptee;

	PagingEditor_bPrevious_actionAdapter(PagingEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bPrevious_actionPerformed(e);
	}
}
