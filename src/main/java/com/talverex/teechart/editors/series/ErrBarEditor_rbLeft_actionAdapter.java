/*
 * Passes every action event from the Left radio button straight to
 * ErrBarEditor.rbLeft_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ErrBarEditor_rbLeft_actionAdapter implements ActionListener {
	private ErrBarEditor adaptee;
	ErrBarEditor_rbLeft_actionAdapter(ErrBarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.rbLeft_actionPerformed(e);
	}
}
