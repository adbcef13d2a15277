/*
 * Each ActionEvent from cbWall goes unchanged to cbWall_actionPerformed on the WallsEditor held
 * since construction; the adapter adds no logic of its own.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbWall actions to WallsEditor.
 */
final class WallsEditor_cbWall_actionAdapter implements ActionListener {
	private WallsEditor adaptee;

	WallsEditor_cbWall_actionAdapter(WallsEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbWall_actionPerformed(e);
	}
}
