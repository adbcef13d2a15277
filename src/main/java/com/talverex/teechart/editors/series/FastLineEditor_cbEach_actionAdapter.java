/*
 * Passes every action event from the color-each check box straight to
 * FastLineEditor.cbEach_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FastLineEditor_cbEach_actionAdapter implements ActionListener {
	private FastLineEditor adaptee;

	FastLineEditor_cbEach_actionAdapter(FastLineEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbEach_actionPerformed(e);
	}
}
