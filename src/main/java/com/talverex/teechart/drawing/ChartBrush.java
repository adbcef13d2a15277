/*
 * Holds how a shape is filled: a colour whose alpha carries a transparency percentage, an optional
 * 8x8 hatch drawn in a separate foreground colour, a gradient the brush owns, and an optional
 * image. Setters compare before changing and call invalidate only on a real change. The
 * transparency is stored on its own and reapplied to every new colour. The image is transient and
 * is serialised as PNG bytes written after the default fields.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.ImageMode;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.imageio.ImageIO;

/**
 * The brush that fills shapes: a solid colour, a hatch pattern, a gradient or an image, with a
 * transparency percentage.
 */
public class ChartBrush extends TeeBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Colour given at creation; reset returns to it, and assign does not copy it, so a copied
	 * brush still resets to its own creation colour.
	 */
	private Color defaultColor;
	/**
	 * Percentage from 0 to 100, already folded into color's alpha; foregroundColor is kept without
	 * it and gets it only when the hatch tile is built.
	 */
	private int transparency;
	/**
	 * Null means solid.
	 */
	private HatchStyle style;
	private Color foregroundColor = Color.BLACK;
	private Gradient gradient;
	/**
	 * Transient because AWT images are not serialisable; writeObject and readObject carry it as
	 * PNG bytes instead.
	 */
	private transient Image image;
	private ImageMode imageMode = ImageMode.STRETCH;
	private boolean imageTransparent;

	/** Whether the brush fills. */
	public boolean visible = true;

	/** The fill colour (the background of a hatch), with the transparency applied. */
	public Color color;

	/** A white brush. */
	public ChartBrush(IBaseChart c) {
		this(c, Color.WHITE);
	}

	/** A brush of a colour. */
	public ChartBrush(IBaseChart c, Color color) {
		super(c);
		defaultColor = color;
		this.color = color;
		// Each brush owns its gradient; assign and setGradient copy into it rather than share
		// another brush's gradient.
		gradient = new Gradient(c);
	}

	/** Sets the chart of the brush and its gradient. */
	public void setChart(IBaseChart c) {
		super.setChart(c);
		gradient.setChart(c);
	}

	/** Restores a visible, solid, opaque brush of the colour given at creation. */
	public void reset() {
		color = defaultColor;
		transparency = 0;
		// A null style makes the brush solid again; foregroundColor, imageMode and
		// imageTransparent keep their current values.
		style = null;
		visible = true;
		image = null;
		gradient.setVisible(false);
		gradient.setTransparency(0);
	}

	/** Copies every property of another brush. */
	public void assign(ChartBrush b) {
		// Colours and the image are shared by reference, while the gradient is copied field by
		// field so the two brushes stay independent.
		color = b.color;
		transparency = b.transparency;
		style = b.style;
		foregroundColor = b.foregroundColor;
		visible = b.visible;
		image = b.image;
		imageMode = b.imageMode;
		imageTransparent = b.imageTransparent;
		gradient.assign(b.gradient);
	}

	/** Whether the brush fills. */
	public boolean getVisible() {
		return visible;
	}

	/** Shows or hides the brush. */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** The fill colour, with the transparency applied. */
	public Color getColor() {
		return color;
	}

	/** Sets the fill colour; the brush's transparency is applied to it. */
	public void setColor(java.awt.Color value) {
		Color c = Color.from(value);
		// With a transparency set, the incoming alpha is replaced: at 50, RED is stored with alpha
		// 128. At 0 the colour is kept as given, alpha included.
		if (transparency != 0)
			c = c.transparentColor(transparency);
		// Color.same also compares the EMPTY/TRANSPARENT marker, so setting EMPTY over an ordinary
		// alpha-0 black still counts as a change.
		if (!Color.same(c, color)) {
			color = c;
			invalidate();
		}
	}

	/** Fills with the colour c darkened by quantity. */
	public void applyDark(Color c, int quantity) {
		setColor(c.applyDark(quantity));
	}

	/** Transparency percentage: 0 opaque, 100 invisible. */
	public int getTransparency() {
		return transparency;
	}

	/** Sets the transparency percentage of the colour and the gradient. */
	public void setTransparency(int value) {
		if (transparency != value) {
			transparency = value;
			// Reapplied to the stored colour, replacing its alpha; transparentColor returns EMPTY
			// and TRANSPARENT unchanged.
			color = color.transparentColor(value);
			gradient.setTransparency(value);
			invalidate();
		}
	}

	/** True when the brush fills with its colour alone, without a hatch. */
	public boolean getSolid() {
		return style == null;
	}

	/** Makes the brush solid (dropping its hatch), or hatched with the first pattern. */
	public void setSolid(boolean value) {
		setStyle(value ? null : HatchStyle.values()[0]);
	}

	/** The hatch pattern, or null for a solid brush. */
	public HatchStyle getStyle() {
		return style;
	}

	/** Sets the hatch pattern; null makes the brush solid. */
	public void setStyle(HatchStyle value) {
		if (style != value) {
			style = value;
			invalidate();
		}
	}

	/** The colour in front: the hatch lines of a hatched brush, the fill of a solid one. */
	public Color getForegroundColor() {
		// A solid brush has no hatch lines, so its fill colour stands in.
		return getSolid() ? color : foregroundColor;
	}

	/** Sets the colour of the hatch lines. */
	public void setForegroundColor(java.awt.Color value) {
		if (!Color.same(Color.from(value), foregroundColor)) {
			foregroundColor = Color.from(value);
			invalidate();
		}
	}

	/** The 8x8 tile of the hatch: the pattern in the foreground colour over the fill colour. */
	public Paint getHatchTexture() {
		BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		// A solid brush still yields a tile, built from the first pattern.
		HatchStyle s = style == null ? HatchStyle.values()[0] : style;
		// color already carries the transparency, so only the foreground needs it applied here,
		// giving both the same percentage.
		Color fore = foregroundColor.transparentColor(transparency);
		for (int y = 0; y < 8; y++)
			for (int x = 0; x < 8; x++)
				tile.setRGB(x, y, (s.isSet(x, y) ? fore : color).getRGB());
		// Anchored at the origin, so the pattern lines up across neighbouring shapes filled with
		// it.
		return new TexturePaint(tile, new java.awt.Rectangle(0, 0, 8, 8));
	}

	/** The gradient, drawn instead of the colour when visible. */
	public Gradient getGradient() {
		return gradient;
	}

	/** Copies a gradient's properties into this brush's gradient. */
	public void setGradient(Gradient value) {
		gradient.assign(value);
		invalidate();
	}

	/** True when the gradient fills instead of the colour. */
	public boolean getGradientVisible() {
		return gradient.getVisible();
	}

	/** The image that fills instead of the colour, or null. */
	public Image getImage() {
		return image;
	}

	/** Sets the image that fills instead of the colour; null removes it. */
	public void setImage(Image value) {
		image = value;
		invalidate();
	}

	/** How the image covers the area. */
	public ImageMode getImageMode() {
		return imageMode;
	}

	/** Sets how the image covers the area. */
	public void setImageMode(ImageMode value) {
		if (imageMode != value) {
			imageMode = value;
			invalidate();
		}
	}

	/** Whether the image is drawn with its transparent pixels left out. */
	public boolean getImageTransparent() {
		return imageTransparent;
	}

	/** Sets whether the image is drawn with its transparent pixels left out. */
	public void setImageTransparent(boolean value) {
		imageTransparent = setBooleanProperty(imageTransparent, value);
	}

	/** The image's own bounds at the origin, where tiles are anchored. */
	public Rectangle getImageRect() {
		// Requires an image to be set. AWT returns -1 from getWidth(null) and getHeight(null)
		// while the size is unknown, so each side is kept at least 1.
		return new Rectangle(0, 0, Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)));
	}

	/** A paint that stretches the image over r, so that filling r shows it once. */
	public Paint getTexture(Rectangle r) {
		// The anchor equals r, so one tile covers r exactly; a zero-sized r is widened to 1 pixel.
		return new TexturePaint(buffered(), new java.awt.Rectangle(r.x, r.y, Math.max(1, r.width), Math.max(1, r.height)));
	}

	/** The image as a BufferedImage. */
	private BufferedImage buffered() {
		// Returned as is, without a copy.
		if (image instanceof BufferedImage)
			return (BufferedImage) image;
		int w = Math.max(1, image.getWidth(null)), h = Math.max(1, image.getHeight(null));
		// Any other image is drawn into a new ARGB buffer on every call; nothing is cached.
		BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = b.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return b;
	}

	/** Writes the brush with its image as PNG bytes, since images are not serialisable. */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Order matters: the default fields come first, then one object that is either the PNG
		// bytes or null, which readObject reads back in the same order.
		out.defaultWriteObject();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		if (image != null)
			ImageIO.write(buffered(), "png", png);
		out.writeObject(image == null ? null : png.toByteArray());
	}

	/** Reads the brush and its image back. */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// A null entry means there was no image, and image stays null.
		byte[] png = (byte[]) in.readObject();
		if (png != null)
			image = ImageIO.read(new ByteArrayInputStream(png));
	}
}
