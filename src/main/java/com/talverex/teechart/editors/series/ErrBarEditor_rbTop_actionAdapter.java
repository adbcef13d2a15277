/*
 * Passes every action event from the Top radio button straight to
 * ErrBarEditor.rbTop_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ErrBarEditor_rbTop_actionAdapter implements ActionListener {
	private ErrBarEditor adaptee;
	ErrBarEditor_rbTop_actionAdapter(ErrBarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.rbTop_actionPerformed(e);
	}
}
