/*
 * Loads one resource bundle when the class initializes and answers text lookups from it.
 */
package com.talverex.teechart.languages;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the user interface, read from the Language.properties bundle beside this class.
 */
public final class Language {

	private static final ResourceBundle BUNDLE = ResourceBundle
			.getBundle("com.talverex.teechart.languages.Language");

	/**
	 * Static use only; no instances are made.
	 */
	private Language() {
	}

	/** The text of a key; a key the bundle lacks comes back as !key!. */
	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key such as Foo returns !Foo!, so an absent text shows up instead of
			// throwing.
			return '!' + key + '!';
		}
	}
}
