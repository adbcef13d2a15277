/*
 * Keeps its AspectEditor and routes each change event of the 3D percent spinner to
 * sp3DPercent_stateChanged, which stores the value in the aspect.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the sp3DPercent changes to AspectEditor.
 */
final class AspectEditor_sp3DPercent_changeAdapter implements ChangeListener {
	private AspectEditor adaptee;

	AspectEditor_sp3DPercent_changeAdapter(AspectEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.sp3DPercent_stateChanged(e);
	}
}
