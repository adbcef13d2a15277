/*
 * Forwards clicks on the move-one-left button to bLeftOne_actionPerformed on the SelectList passed
 * to its constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectList_bLeftOne_actionAdapter implements ActionListener {
	private SelectList adaptee;

	SelectList_bLeftOne_actionAdapter(SelectList adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.bLeftOne_actionPerformed(e);
	}
}
