/*
 * Each ActionEvent from the Save button goes unchanged to bSave_actionPerformed on the ExportPanel
 * held since construction, which does all the work.
 */
package com.talverex.teechart.editors.export;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the bSave actions to ExportPanel.
 */
final class ExportPanel_bSave_actionAdapter implements ActionListener {
	private ExportPanel adaptee;

	ExportPanel_bSave_actionAdapter(ExportPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bSave_actionPerformed(e);
	}
}
