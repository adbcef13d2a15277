/*
 * Forwards clicks on the move-all-right button to bRightAll_actionPerformed on the SelectList
 * passed to its constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectList_bRightAll_actionAdapter implements ActionListener {
	private SelectList adaptee;

	SelectList_bRightAll_actionAdapter(SelectList adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.bRightAll_actionPerformed(e);
	}
}
