/*
 * Keeps its AspectEditor and routes each change of the zoom spinner to spZoom_stateChanged, which
 * applies the value with setZoom.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the spZoom changes to AspectEditor.
 */
final class AspectEditor_spZoom_changeAdapter implements ChangeListener {
	private AspectEditor adaptee;

	AspectEditor_spZoom_changeAdapter(AspectEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spZoom_stateChanged(e);
	}
}
