/*
 * A mutable holder that lets TextInput.query work as an in-out parameter, since a Java String
 * can't change in place.
 */
package com.talverex.teechart.editors;

/**
 * Holds the text that {@link TextInput#query} shows and gives back.
 */
public class TextInputString {

	/** The text: the starting value, and after an OK the entered one. */
	public String text;

	/**
	 * Holds a starting text.
	 * @param text the text shown first
	 */
	public TextInputString(String text) {
		this.text = text;
	}
}
