/*
 * A ByteArrayOutputStream that exposes its protected count field: the number of bytes written
 * since the stream was created or last reset.
 */
package com.talverex.teechart.misc;

import java.io.ByteArrayOutputStream;

/**
 * An output stream kept in memory that tells how many bytes it holds.
 */
public class MemoryOutputStream extends ByteArrayOutputStream {

	/** The number of bytes written so far. */
	public int getCount() {
		return count;
	}
}
