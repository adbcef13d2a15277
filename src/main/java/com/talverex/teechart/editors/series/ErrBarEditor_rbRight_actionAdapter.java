/*
 * Passes every action event from the Right radio button straight to
 * ErrBarEditor.rbRight_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ErrBarEditor_rbRight_actionAdapter implements ActionListener {
	private ErrBarEditor adaptee;
	ErrBarEditor_rbRight_actionAdapter(ErrBarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.rbRight_actionPerformed(e);
	}
}
