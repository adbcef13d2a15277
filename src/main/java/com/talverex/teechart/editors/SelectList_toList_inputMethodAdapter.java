/*
 * Passes caret changes on SelectList's right list to toList_caretPositionChanged so buttons
 * refresh; text-change events from the input method are ignored.
 */
package com.talverex.teechart.editors;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

class SelectList_toList_inputMethodAdapter implements InputMethodListener {
	private SelectList adaptee;

	SelectList_toList_inputMethodAdapter(SelectList adaptee) {
		this.adaptee = adaptee;
	}

	public void inputMethodTextChanged(InputMethodEvent e) {
	}
	public void caretPositionChanged(InputMethodEvent e) {
		adaptee.toList_caretPositionChanged(e);
	}
}
