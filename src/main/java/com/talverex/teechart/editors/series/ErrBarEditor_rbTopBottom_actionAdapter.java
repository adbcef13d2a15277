/*
 * Passes every action event from the Top and Bottom radio button straight to
 * ErrBarEditor.rbTopBottom_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ErrBarEditor_rbTopBottom_actionAdapter implements ActionListener {
	private ErrBarEditor adaptee;
	ErrBarEditor_rbTopBottom_actionAdapter(ErrBarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.rbTopBottom_actionPerformed(e);
	}
}
