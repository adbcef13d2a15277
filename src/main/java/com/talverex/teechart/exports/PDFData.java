/*
 * Collects what Graphics3DPDF draws and then assembles it into a one-page PDF file. While drawing,
 * operators go into the memory stream, fonts and images are registered in their lists, and
 * segments record where each resource name must be spliced into the content. save then writes the
 * catalog, page tree, page, content stream, font objects and image objects in a fixed numbering,
 * and ends with a cross-reference table of their byte offsets. save must come after all drawing,
 * because it reads the finished stream and lists.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.misc.MemoryOutputStream;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;

/**
 * What Graphics3DPDF writes (the page content, its fonts and images, and the marks where their
 * names belong), and the whole one-page PDF file made of it.
 */
public class PDFData {

	/** One mark in the page content: a run of bytes followed by the name of a font or image. */
	public static class PDFSegment {

		/** How many content bytes come before the name. */
		public final int length;

		/** The font or image index plus one, or -1 when no name follows. */
		public final int index;

		PDFSegment(int length, int index) {
			this.length = length;
			this.index = index;
		}
	}

	/** The marks of the page content, in order. */
	public static class PDFSegmentList extends ArrayList<PDFSegment> {

		/**
		 * Adds a mark after length more content bytes, naming item index - 1 (or nothing when
		 * index is -1); the whole name is inserted, so nameLength is not kept.
		 */
		public void add(int length, int index, int nameLength) {
			// The segment's length counts the bytes since the previous mark, not from the start of
			// the stream, and pageContent adds these lengths up in order.
			add(new PDFSegment(length, index));
		}
	}

	/** One image resource of the page. */
	public static class PDFImage {

		private final String imageName;
		private final Image image;

		PDFImage(String imageName, Image image) {
			this.imageName = imageName;
			this.image = image;
		}

		/**
		 * Returns the resource name that content operators use, such as "/Im1".
		 */
		public String getImageName() {
			return imageName;
		}

		/**
		 * Returns the image.
		 */
		public Image getImage() {
			return image;
		}
	}

	/** The images a PDF page draws, each written once. */
	public static class PDFImages extends ArrayList<PDFImage> {

		/**
		 * Returns the index of the resource for an image, adding it when it is new.
		 */
		public int findImage(Image image) {
			// Images are matched by identity, so the same Image object drawn several times shares
			// one resource, while two distinct but equal images get two resources.
			for (int i = 0; i < size(); i++)
				if (get(i).getImage() == image)
					return i;

			// Names follow list position: the first image added is "/Im1" and the second "/Im2",
			// so the name and the returned index stay in step.
			add(new PDFImage("/Im" + (size() + 1), image));
			return size() - 1;
		}
	}

	private final MemoryOutputStream stream = new MemoryOutputStream();
	private final PDFFonts fonts = new PDFFonts();
	private final PDFSegmentList segments = new PDFSegmentList();
	private final PDFImages images = new PDFImages();

	/**
	 * Returns the page content that Graphics3DPDF writes, without the font and image names.
	 */
	public MemoryOutputStream getStream() {
		return stream;
	}

	/**
	 * Returns the fonts the page uses.
	 */
	public PDFFonts getFonts() {
		return fonts;
	}

	/**
	 * Returns the marks where font and image names belong in the page content.
	 */
	public PDFSegmentList getSegments() {
		return segments;
	}

	/**
	 * Returns the images the page draws.
	 */
	public PDFImages getImages() {
		return images;
	}

	/**
	 * ISO-8859-1 maps each char to one byte, so for the ASCII text written here the byte count
	 * equals the string length and the offsets taken from pdf.size() are exact.
	 */
	private static void write(ByteArrayOutputStream out, String text) {
		byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
		out.write(bytes, 0, bytes.length);
	}

	/**
	 * Returns the page content with each font and image name inserted at its mark.
	 */
	private byte[] pageContent() {
		byte[] data = stream.toByteArray();
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		int pos = 0;

		// Each segment copies its run and then splices in a name, and pos walks forward through
		// the stream. Example: the segments (10, 1) and (5, -1) copy bytes 0-9, insert the name of
		// item 0, copy bytes 10-14, and the final write copies from byte 15 to the end.
		for (PDFSegment s : segments) {
			result.write(data, pos, s.length);
			pos += s.length;

			// Graphics3DPDF marks a font name right after "BT " and an image name after "cm ".
			if (s.index > 0)
				write(result, pos >= 3 && data[pos - 3] == 'B' && data[pos - 2] == 'T'
						? fonts.get(s.index - 1).getFontName()
						: images.get(s.index - 1).getImageName());
		}

		// Copies whatever follows the last mark; with no segments this is the whole stream
		// unchanged.
		result.write(data, pos, data.length - pos);
		return result.toByteArray();
	}

	/**
	 * Returns the dictionary entries and the compressed RGB samples of an image XObject.
	 */
	private static byte[] imageSamples(Image image, StringBuilder dictionary) throws IOException {
		int w = image.getWidth(null);
		int h = image.getHeight(null);
		BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		// Drawing over a white background flattens any transparency onto white, since DeviceRGB
		// samples carry no alpha.
		g.drawImage(image, 0, 0, java.awt.Color.WHITE, null);
		g.dispose();

		ByteArrayOutputStream samples = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream(samples);

		// Pixels are written row by row from the top, three bytes each in red, green, blue order;
		// write(int) keeps only the low eight bits, so each shift picks one channel out of the
		// packed int.
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int p = rgb.getRGB(x, y);
				deflater.write(p >> 16);
				deflater.write(p >> 8);
				deflater.write(p);
			}

		// Closing finishes the deflate stream; reading samples before this would give incomplete
		// data.
		deflater.close();
		dictionary.append("/Type /XObject /Subtype /Image /Width ").append(w).append(" /Height ")
				.append(h).append(" /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode");
		return samples.toByteArray();
	}

	/**
	 * Writes object number, recording its offset; data, when not null, follows as its stream.
	 */
	private static void object(ByteArrayOutputStream pdf, int[] offsets, int number,
			String dictionary, byte[] data) {
		// The offset is the byte position where "n 0 obj" begins, which the xref table later
		// lists.
		offsets[number] = pdf.size();
		// A stream object gets /Length appended; trim drops the leading space when the dictionary
		// is empty, so the content stream's dictionary is just "/Length n".
		write(pdf, number + " 0 obj\n<< "
				+ (data == null ? dictionary : (dictionary + " /Length " + data.length).trim())
				+ " >>\n");

		if (data != null) {
			write(pdf, "stream\n");
			pdf.write(data, 0, data.length);
			write(pdf, "\nendstream\n");
		}

		write(pdf, "endobj\n");
	}

	/**
	 * Writes the whole PDF file: one page of width by height points holding the content drawn.
	 */
	public void save(OutputStream out, int width, int height) throws IOException {
		// Objects 1 to 4 are fixed (catalog, pages, page, content), fonts start at 5 and images
		// follow them. Example: two fonts and one image give fonts 5 and 6, the image 7, and a
		// count of 8, which includes the free object 0.
		int firstFont = 5;
		int firstImage = firstFont + fonts.size();
		int count = firstImage + images.size();
		// Index 0 is never set, because object 0 is the free entry of the xref table.
		int[] offsets = new int[count];

		// Builds entries such as "/F1 5 0 R" and "/Im1 7 0 R" that map the names spliced into the
		// content to object numbers; with no fonts or images the dictionaries stay empty.
		StringBuilder resources = new StringBuilder("/Font <<");
		for (int i = 0; i < fonts.size(); i++)
			resources.append(' ').append(fonts.get(i).getFontName()).append(' ')
					.append(firstFont + i).append(" 0 R");
		resources.append(" >> /XObject <<");
		for (int i = 0; i < images.size(); i++)
			resources.append(' ').append(images.get(i).getImageName()).append(' ')
					.append(firstImage + i).append(" 0 R");
		resources.append(" >>");

		// The whole file is built in memory first, because the xref offsets and the startxref
		// value are byte positions known only after writing.
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		write(pdf, "%PDF-1.4\n");
		object(pdf, offsets, 1, "/Type /Catalog /Pages 2 0 R", null);
		object(pdf, offsets, 2, "/Type /Pages /Kids [3 0 R] /Count 1", null);
		object(pdf, offsets, 3, "/Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " "
				+ height + "] /Resources << " + resources + " >> /Contents 4 0 R", null);
		// The names spliced into the content here and the resource entries above both come from
		// the same font and image lists, so they match.
		object(pdf, offsets, 4, "", pageContent());

		for (int i = 0; i < fonts.size(); i++)
			object(pdf, offsets, firstFont + i, "/Type /Font /Subtype /Type1 /BaseFont /"
					+ fonts.get(i).getBaseFont() + " /Encoding /WinAnsiEncoding", null);

		for (int i = 0; i < images.size(); i++) {
			StringBuilder dictionary = new StringBuilder();
			byte[] samples = imageSamples(images.get(i).getImage(), dictionary);
			object(pdf, offsets, firstImage + i, dictionary.toString(), samples);
		}

		// Each xref entry is exactly 20 bytes: a 10-digit offset, the generation and a 2-byte end.
		int xref = pdf.size();
		// Object 0 is the head of the free list, with generation 65535.
		write(pdf, "xref\n0 " + count + "\n0000000000 65535 f \n");
		for (int i = 1; i < count; i++) {
			// Pads the offset to ten digits: an offset of 1234 becomes "0000001234" once the last
			// ten characters are kept.
			String offset = "000000000" + offsets[i];
			write(pdf, offset.substring(offset.length() - 10) + " 00000 n \n");
		}
		write(pdf, "trailer\n<< /Size " + count + " /Root 1 0 R >>\nstartxref\n" + xref
				+ "\n%%EOF\n");
		// Copies the finished bytes to out; out is neither flushed nor closed here.
		pdf.writeTo(out);
	}
}
