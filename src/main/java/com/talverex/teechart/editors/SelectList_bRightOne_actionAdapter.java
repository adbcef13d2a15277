/*
 * Forwards clicks on the move-one-right button to bRightOne_actionPerformed on the SelectList
 * passed to its constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectList_bRightOne_actionAdapter implements ActionListener {
	private SelectList adaptee;

	SelectList_bRightOne_actionAdapter(SelectList adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.bRightOne_actionPerformed(e);
	}
}
