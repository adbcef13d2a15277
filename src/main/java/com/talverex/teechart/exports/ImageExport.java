/*
 * Paints the chart onto an RGB BufferedImage through a Graphics3DAWT wrapper, then encodes it with
 * ImageIO. toFile picks the format from the file extension, and the one-argument toStream writes
 * PNG.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.Graphics3DAWT;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Saves the chart as a bitmap picture (PNG, JPEG, GIF or another format that ImageIO writes).
 */
public class ImageExport extends ExportFormat {

	/**
	 * Creates the export of a chart.
	 */
	public ImageExport(Chart chart) {
		super(chart);
	}

	/**
	 * Returns the chart painted on a new image of width by height pixels; the chart keeps its own
	 * bounds.
	 */
	public Image image(int width, int height) {
		// TYPE_INT_RGB has no alpha channel, so the picture is fully opaque.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		Graphics3DAWT g3 = new Graphics3DAWT(chart);
		g3.setGraphics(g);
		// The bounds are saved here and restored after paint, in case painting at the image size
		// changes them, so the on-screen layout is left as it was.
		Rectangle bounds = chart.getChartBounds();
		chart.paint(g3, width, height);
		chart.setChartBounds(bounds);
		g.dispose();
		return image;
	}

	/**
	 * Writes the chart as an image of the ImageIO format name given ("png", "jpeg", "gif"...).
	 */
	public void toStream(OutputStream stream, String format) throws IOException {
		Image image = image(chart.getWidth(), chart.getHeight());
		// ImageIO.write returns false when no writer handles the format name, and that becomes an
		// IOException here.
		if (!ImageIO.write((BufferedImage) image, format, stream))
			throw new IOException("No image writer for " + format);
	}

	/**
	 * Writes the chart as a PNG image.
	 */
	public void toStream(OutputStream stream) throws IOException {
		toStream(stream, "png");
	}

	/**
	 * Writes the chart to a file in the format its extension names (.png, .jpg, .gif...).
	 */
	public void toFile(String fileName) throws IOException {
		// This takes the text after the last dot: "chart.jpg" gives "jpg", and a name with no dot
		// gives the whole name.
		String format = fileName.substring(fileName.lastIndexOf('.') + 1);
		// The format is checked before the file is opened, so an unknown format creates no file.
		if (!ImageIO.getImageWritersByFormatName(format).hasNext())
			throw new IOException("No image writer for " + format);
		try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(fileName))) {
			toStream(stream, format);
		}
	}
}
