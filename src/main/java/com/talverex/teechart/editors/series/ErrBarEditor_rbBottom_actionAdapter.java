/*
 * Passes every action event from the Bottom radio button straight to
 * ErrBarEditor.rbBottom_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ErrBarEditor_rbBottom_actionAdapter implements ActionListener {
	private ErrBarEditor adaptee;
	ErrBarEditor_rbBottom_actionAdapter(ErrBarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.rbBottom_actionPerformed(e);
	}
}
