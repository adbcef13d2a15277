/*
 * Forwards clicks on the move-down button to bMoveDown_actionPerformed on the SelectList passed to
 * its constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectList_bMoveDown_actionAdapter implements ActionListener {
	private SelectList adaptee;

	SelectList_bMoveDown_actionAdapter(SelectList adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.bMoveDown_actionPerformed(e);
	}
}
