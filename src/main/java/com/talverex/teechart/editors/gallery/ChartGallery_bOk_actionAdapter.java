/*
 * Each ActionEvent from the OK button goes unchanged to bOk_actionPerformed on the ChartGallery
 * held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.gallery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes bOk clicks to the gallery's bOk_actionPerformed handler.
 */
final class ChartGallery_bOk_actionAdapter implements ActionListener {
	private ChartGallery adaptee;

	ChartGallery_bOk_actionAdapter(ChartGallery adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bOk_actionPerformed(e);
	}
}
