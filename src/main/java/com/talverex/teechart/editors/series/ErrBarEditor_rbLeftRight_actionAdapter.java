/*
 * Passes every action event from the Left and Right radio button straight to
 * ErrBarEditor.rbLeftRight_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ErrBarEditor_rbLeftRight_actionAdapter implements ActionListener {
	private ErrBarEditor adaptee;
	ErrBarEditor_rbLeftRight_actionAdapter(ErrBarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.rbLeftRight_actionPerformed(e);
	}
}
