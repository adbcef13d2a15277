/*
 * Forwards mouse clicks on SelectList's right list to toList_mouseClicked, which tells single from
 * double clicks.
 */
package com.talverex.teechart.editors;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectList_toList_mouseAdapter extends MouseAdapter {
	private SelectList adaptee;

	SelectList_toList_mouseAdapter(SelectList adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.toList_mouseClicked(e);
	}
}
