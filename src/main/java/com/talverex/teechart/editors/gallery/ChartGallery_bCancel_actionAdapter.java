/*
 * Each ActionEvent from the Cancel button goes unchanged to bCancel_actionPerformed on the
 * ChartGallery held since construction; the adapter adds no logic.
 */
package com.talverex.teechart.editors.gallery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes bCancel clicks to the gallery's bCancel_actionPerformed handler.
 */
final class ChartGallery_bCancel_actionAdapter implements ActionListener {
	private ChartGallery adaptee;

	ChartGallery_bCancel_actionAdapter(ChartGallery adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.bCancel_actionPerformed(e);
	}
}
