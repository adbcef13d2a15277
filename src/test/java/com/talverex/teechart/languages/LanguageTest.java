/*
 * Checks that strings from the Language bundle fit together: the one-character mnemonic stored
 * under T11 must occur in the "Transparent" label, and an image key must name a resource that
 * Language's class can load.
 */
package com.talverex.teechart.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The editors' texts, mnemonics and icons come from the bundle.
 */
public class LanguageTest {

	@Test
	public void mnemonicIsALetterOfItsLabel() {
		String label = Language.getString("Transparent");
		String mnemonic = Language.getString("T11");
		assertEquals(1, mnemonic.length());
		// Both sides are upper-cased, so the letter may differ in case from the label; indexOf
		// gives -1 when the letter is absent.
		assertTrue(label.toUpperCase().indexOf(mnemonic.toUpperCase()) >= 0);
	}

	@Test
	public void imageKeyNamesAShippedResource() {
		// Absolute paths: each editor loads them through its own class.
		assertNotNull(Language.class.getResource(Language.getString("images_Up_gif")));
	}
}
