/*
 * Passes every action event from the draw-all-points check box straight to
 * FastLineEditor.cbDrawAll_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FastLineEditor_cbDrawAll_actionAdapter implements ActionListener {
	private FastLineEditor adaptee;

	FastLineEditor_cbDrawAll_actionAdapter(FastLineEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbDrawAll_actionPerformed(e);
	}
}
