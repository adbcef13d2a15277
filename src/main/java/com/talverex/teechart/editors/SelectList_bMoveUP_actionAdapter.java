/*
 * Forwards clicks on the move-up button to bMoveUP_actionPerformed on the SelectList passed to its
 * constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectList_bMoveUP_actionAdapter implements ActionListener {
	private SelectList adaptee;

	SelectList_bMoveUP_actionAdapter(SelectList adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.bMoveUP_actionPerformed(e);
	}
}
