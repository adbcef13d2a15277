/*
 * Model for ButtonPen that, while enabled, opens the pen dialog and then fires a PenChanged action
 * whenever the requested pressed state differs from the current one; the stored pressed state
 * itself is not changed.
 */
package com.talverex.teechart.editors;

import javax.swing.DefaultButtonModel;

final class ButtonPenModel extends DefaultButtonModel {
	private ButtonPen button;

	public ButtonPenModel(ButtonPen aButton) {
		super();
		button=aButton;
	}
	
    public void setPressed(boolean b) {
    	if ((isPressed() != b) && isEnabled()) {
			button.editPen();
			super.fireActionPerformed(new PenChanged(button));
		}
	}
	
}
