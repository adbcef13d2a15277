/*
 * Holds the AspectEditor it was built for and hands every action of the 3D check box to
 * cb3D_actionPerformed.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cb3D actions to AspectEditor.
 */
final class AspectEditor_cb3D_actionAdapter implements ActionListener {
	private AspectEditor adaptee;

	AspectEditor_cb3D_actionAdapter(AspectEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cb3D_actionPerformed(e);
	}
}
