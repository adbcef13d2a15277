/*
 * An ActionEvent whose source is the ButtonPen, with id ACTION_PERFORMED and an empty command
 * string.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;

/**
 * The action event a {@link ButtonPen} fires after its pen has been edited.
 */
public class PenChanged extends ActionEvent {

	/**
	 * An event from the button whose pen was edited.
	 * @param button the pen button
	 */
	public PenChanged(ButtonPen button) {
		super(button, ACTION_PERFORMED, "");
	}
}
