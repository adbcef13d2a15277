/*
 * Every ListSelectionEvent goes, unchanged, to lbThemes_valueChanged of the ThemesEditor given at
 * construction. The adapter keeps only that reference.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards the lbThemes selection changes to ThemesEditor.
 */
final class ThemesEditor_lbThemes_listSelectionAdapter implements ListSelectionListener {
	private ThemesEditor adaptee;

	ThemesEditor_lbThemes_listSelectionAdapter(ThemesEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void valueChanged(ListSelectionEvent e) {
		adaptee.lbThemes_valueChanged(e);
	}
}
