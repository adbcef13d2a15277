/*
 * Passes size spinner changes to ChartFontEditor.spSize_stateChanged, which sets the font size to
 * the spinner's integer.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards size spinner changes to ChartFontEditor.
 */
final class ChartFontEditor_spSize_changeAdapter implements ChangeListener {
	private ChartFontEditor adaptee;

	ChartFontEditor_spSize_changeAdapter(ChartFontEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spSize_stateChanged(e);
	}
}
