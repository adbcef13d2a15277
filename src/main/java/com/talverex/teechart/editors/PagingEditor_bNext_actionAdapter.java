/*
 * Registered by PagingEditor.jbInit on bNext; each click reaches bNext_actionPerformed with the
 * same event, which asks for the following page.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the bNext actions to PagingEditor.
 */
final class PagingEditor_bNext_actionAdapter implements ActionListener {
	private PagingEditor adaptee;

	PagingEditor_bNext_actionAdapter(PagingEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bNext_actionPerformed(e);
	}
}
