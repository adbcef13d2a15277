/*
 * Passes every action event from the ignore-nulls check box straight to
 * FastLineEditor.cbIgnoreNulls_actionPerformed on the editor given at construction.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FastLineEditor_cbIgnoreNulls_actionAdapter implements ActionListener {
	private FastLineEditor adaptee;

	FastLineEditor_cbIgnoreNulls_actionAdapter(FastLineEditor adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbIgnoreNulls_actionPerformed(e);
	}
}
