/*
 * Fills the numbered {n} places of a pattern through java.text.MessageFormat, so MessageFormat's
 * rules for quotes and number formats apply to the pattern.
 */
package com.talverex.teechart.misc;

import java.text.MessageFormat;

/**
 * Fills the {0}, {1} … places of a text.
 */
public final class StringFormat {

	private StringFormat() {
	}

	/** The pattern with {i} replaced by the i-th argument. */
	public static String format(String pattern, Object... args) {
		return MessageFormat.format(pattern, args);
	}
}
