/*
 * Passes every action event from the color-each check box straight to
 * ErrBarEditor.cbColorEach_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ErrBarEditor_cbColorEach_actionAdapter implements ActionListener {
	private ErrBarEditor adaptee;

	ErrBarEditor_cbColorEach_actionAdapter(ErrBarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbColorEach_actionPerformed(e);
	}
}
