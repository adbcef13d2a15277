/*
 * Deserializes a Chart with Java object streams, either from a stream the caller owns or from a
 * file this code opens and closes.
 */
package com.talverex.teechart.imports;

import com.talverex.teechart.Chart;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Reads back a chart saved as a template by exports.Exports.
 */
public class TemplateImport {

	/**
	 * Returns the chart read from a stream, which stays open. The chart has no host control.
	 */
	public Chart fromStream(InputStream stream) throws IOException, ClassNotFoundException {
		// If the object read is not a Chart, the cast throws ClassCastException.
		return (Chart) new ObjectInputStream(stream).readObject();
	}

	/**
	 * Returns the chart read from a file.
	 */
	public Chart fromFile(String fileName) throws IOException, ClassNotFoundException {
		// Try-with-resources closes the file even when reading throws.
		try (InputStream stream = new BufferedInputStream(new FileInputStream(fileName))) {
			return fromStream(stream);
		}
	}
}
