/*
 * Passes every action event from the Pixels units radio button straight to
 * ErrBarEditor.rbPixels_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ErrBarEditor_rbPixels_actionAdapter implements ActionListener {
	private ErrBarEditor adaptee;
	ErrBarEditor_rbPixels_actionAdapter(ErrBarEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.rbPixels_actionPerformed(e);
	}
}
