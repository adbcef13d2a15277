/*
 * Keeps its AspectEditor and routes every action of the zoom-text box to
 * cbZoomText_actionPerformed, which writes the box's state through setZoomText.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cbZoomText actions to AspectEditor.
 */
final class AspectEditor_cbZoomText_actionAdapter implements ActionListener {
	private AspectEditor adaptee;

	AspectEditor_cbZoomText_actionAdapter(AspectEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cbZoomText_actionPerformed(e);
	}
}
