/*
 * Keeps its AspectEditor and passes each click on the orthogonal box to
 * cbOrthogonal_actionPerformed, which sets the aspect's orthogonal flag.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbOrthogonal actions to AspectEditor.
 */
final class AspectEditor_cbOrthogonal_actionAdapter implements ActionListener {
	private AspectEditor adaptee;

	AspectEditor_cbOrthogonal_actionAdapter(AspectEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbOrthogonal_actionPerformed(e);
	}
}
