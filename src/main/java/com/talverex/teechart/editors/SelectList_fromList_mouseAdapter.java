/*
 * Forwards mouse clicks on SelectList's left list to fromList_mouseClicked, which tells single
 * from double clicks.
 */
package com.talverex.teechart.editors;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectList_fromList_mouseAdapter extends MouseAdapter {
	private SelectList adaptee;

	SelectList_fromList_mouseAdapter(SelectList adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.fromList_mouseClicked(e);
	}
}
