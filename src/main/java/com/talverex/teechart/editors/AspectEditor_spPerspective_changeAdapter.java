/*
 * Keeps its AspectEditor and routes each change of the perspective spinner to
 * spPerspective_stateChanged, which stores the value with setPerspective.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the spPerspective changes to AspectEditor.
 */
final class AspectEditor_spPerspective_changeAdapter implements ChangeListener {
	private AspectEditor adaptee;

	AspectEditor_spPerspective_changeAdapter(AspectEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.spPerspective_stateChanged(e);
	}
}
