/*
 * Shared base for Graphics3D backends that emit vector output to an OutputStream instead of
 * painting on a device Graphics. Text is measured against one fixed FontRenderContext, and
 * getGraphics hands back the stream where other backends return a Graphics.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Base of the backends that write a vector file (SVG, PDF) instead of drawing on a device
 * Graphics.
 */
public abstract class Graphics3DVectorial extends Graphics3D {

	/** Measures texts as an anti-aliased screen Graphics would, with no device at hand. */
	private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, true,
			true);

	/** Where addToStream writes. */
	protected OutputStream stream;

	/**
	 * Creates a backend that writes its output by its own means.
	 */
	public Graphics3DVectorial(IBaseChart chart) {
		// stream stays null with this constructor, so addToStream cannot be used on a backend
		// built this way.
		super(chart);
	}

	/**
	 * Creates a backend that writes its output to stream through addToStream.
	 */
	public Graphics3DVectorial(OutputStream stream, IBaseChart chart) {
		super(chart);
		this.stream = stream;
	}

	/**
	 * Writes text to the output stream as UTF-8, followed by a line break.
	 */
	public void addToStream(String text) {
		try {
			// Each call writes one line; the newline is appended here, so callers pass text
			// without one.
			stream.write((text + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// Wrapped because this method declares no checked exceptions.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Returns the size of a text in a font, measured without a device Graphics.
	 */
	public Dimension measureString(ChartFont font, String text) {
		// Bounds of 42.7 by 11.2 give 43 by 12.
		Rectangle2D r = font.getDrawingFont().getStringBounds(text, RENDER_CONTEXT);
		// As on screen, one pixel is added to each size to cover the fraction lost when truncating.
		return new Dimension((int) r.getWidth() + 1, (int) r.getHeight() + 1);
	}

	/**
	 * Vector backends draw to their stream: a device Graphics is not used.
	 */
	public void setGraphics(Object g) {
	}

	/**
	 * Returns the output stream, in place of a device Graphics.
	 */
	public Object getGraphics() {
		return stream;
	}

	/**
	 * Draws an image stretched into a rectangle.
	 */
	public void draw(Rectangle rect, Image image) {
		draw(rect, image, false);
	}
}
