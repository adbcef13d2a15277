/*
 * Forwards clicks on the move-all-left button to bLeftAll_actionPerformed on the SelectList passed
 * to its constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectList_bLeftAll_actionAdapter implements ActionListener {
	private SelectList adaptee;

	SelectList_bLeftAll_actionAdapter(SelectList adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.bLeftAll_actionPerformed(e);
	}
}
