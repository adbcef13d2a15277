package com.talverex.teechart.drawing;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.BevelStyle;
import com.talverex.teechart.ImageMode;
import com.talverex.teechart.Rectangle;

import java.awt.Image;
import java.awt.Point;
import java.awt.Shape;

/**
 * What the chart and its parts draw through: the methods of Graphics3D that they call, which
 * every backend (Graphics3DAWT, Graphics3DSVG, Graphics3DPDF) implements.
 */
public interface IGraphics3D {

	/** The pen that draws lines and outlines. */
	ChartPen getPen();

	/** Copies a pen's properties into the drawing pen. */
	void setPen(ChartPen value);

	/** The brush that fills shapes. */
	ChartBrush getBrush();

	/** Copies a brush's properties into the drawing brush. */
	void setBrush(ChartBrush value);

	/** Tells the backend that one of its pen, brush or font changed. */
	void changed(Object o);

	/** Whether the output needs repainting. */
	boolean getDirty();

	/** The font that text is written with. */
	ChartFont getFont();

	/** Copies a font's properties into the drawing font. */
	void setFont(ChartFont value);

	/** How many colours the palette holds. */
	int getColorPaletteLength();

	/** Whether the output goes to a metafile. */
	boolean getMetafiling();

	/** The palette colour at an index, wrapping around the palette. */
	Color getDefaultColor(int index);

	/** How text is aligned around its x position. */
	StringAlignment getTextAlign();

	/** Sets how text is aligned around its x position. */
	void setTextAlign(StringAlignment value);

	/** Sets the x centre of the 3D projection. */
	void setXCenter(int value);

	/** Sets the y centre of the 3D projection. */
	void setYCenter(int value);

	/** Whether the backend draws text in 3D. */
	boolean getSupports3DText();

	/** Projects a 3D position to the screen. */
	Point calc3DPoint(int x, int y, int z);

	/** Projects a 3D position to the screen. */
	Point calc3DPos(int x, int y, int z);

	/** Projects r at depth z, changing it in place. */
	Rectangle calcRect3D(Rectangle r, int z);

	/** The projected corners of r at depth z, clockwise from top-left. */
	Point[] fourPointsFromRect(Rectangle r, int z);

	/** Draws a line. */
	void line(Point p0, Point p1, int z);

	/** Draws a line. */
	void line(int x0, int y0, int z0, int x1, int y1, int z1);

	/** Draws a line. */
	void line(int x0, int y0, int x1, int y1, int z);

	/** Draws a vertical line. */
	void verticalLine(int x, int y0, int y1, int z);

	/** Draws a filled pie slice. */
	void pie(int x0, int y0, int xRadius, int yRadius, int pz0, int pz1, double angle, double angle1, boolean darkPen, boolean sides);

	/** Draws a filled pie slice. */
	void pie(int x0, int y0, int xRadius, int yRadius, int pz0, int pz1, double angle, double angle1, boolean darkPen, boolean sides, int donutPercent);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(int left, int top, int right, int bottom);

	/** Fills and frames an ellipse. */
	void ellipse(Rectangle rect, int z);

	/** Fills and frames an ellipse. */
	void ellipse(int left, int top, int right, int bottom, int z);

	/** Clips drawing to a shape. */
	void setClip(Shape shape);

	/** Fills and frames an ellipse. */
	void ellipse(int left, int top, int right, int bottom, int pz, boolean makeShadow);

	/** Draws a sphere. */
	void sphere(int left, int top, int right, int bottom, int pz, boolean makeShadow);

	/** Fills and frames an ellipse. */
	void ellipse(int left, int top, int right, int bottom);

	/** Draws a flat quadrilateral in 3D. */
	void plane(Point p0, Point p1, int z0, int z1);

	/** Writes text with the font, its top-left at the position. */
	void textOut(int left, int top, String text);

	/** Writes text with the font, its top-left at the position. */
	void textOut(int left, int top, int z, String text);

	/** Fills and frames a rectangle with rounded corners. */
	void roundRectangle(Rectangle bounds);

	/** Centres the 3D projection on r with a depth. */
	void projection(int dep, Rectangle r);

	/** Draws a pyramid. */
	void pyramid(boolean up, Rectangle r, int startZ, int endZ, boolean makeShadow);

	/** Draws a pyramid. */
	void pyramid(boolean up, int left, int top, int right, int bottom, int startZ, int endZ, boolean makeShadow);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(Rectangle rect);

	/** Whether the backend can rotate the chart freely. */
	boolean getSupportsFullRotation();

	/** The height of a line of text in the current font. */
	int getFontHeight();

	/** Draws the side quad at x = left between startZ and endZ. */
	void rectangleZ(int left, int top, int bottom, int startZ, int endZ);

	/** Draws the flat quad at y = top between startZ and endZ. */
	void rectangleY(int left, int top, int right, int startZ, int endZ);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(int left, int top, int right, int bottom, int z);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(Rectangle rect, int z);

	/** Draws an image. */
	void draw(Rectangle r, Image image, boolean transparent);

	/** Draws an image at its own size, its top-left at x, y. */
	void draw(int x, int y, Image image);

	/** Draws an image centred in a rectangle or at its own size; stretched and tiled ones draw nothing. */
	void draw(Rectangle rectangle, Image image, ImageMode imageMode, boolean transparent);

	/** Fills and frames a polygon. */
	void polygon(Point[] points);

	/** Fills and frames a polygon. */
	void polygon(int z, Point[] points);

	/** Fills and frames a polygon with a brush. */
	void polygon(ChartBrush brush, Point[] points);

	/** Draws a cylinder. */
	void cylinder(boolean vertical, Rectangle bounds, int startZ, int endZ, boolean makeShadow);

	/** Draws the faces of a cube that face the viewer. */
	void cube(Rectangle r, int startZ, int endZ, boolean makeShadow);

	/** Draws the faces of a cube that face the viewer. */
	void cube(int left, int top, int right, int bottom, int startZ, int endZ, boolean makeShadow);

	/** Draws an arrow from p0 to p1. */
	void arrow(boolean filled, Point p0, Point p1, int size, int ar, int z);

	/** Prepares drawing into bounds with an aspect. */
	void initWindow(Aspect aspect, Rectangle bounds, int maxZOrder);

	/** The width of a text in pixels. */
	int textWidth(ChartFont font, String text);

	/** The width of a text in pixels. */
	int textWidth(String text);

	/** Draws a line along the depth axis. */
	void zLine(int X, int Y, int Z1, int Z2);

	/** Draws a curve through the points. */
	void drawBeziers(int z, Point[] points);

	/** Writes text rotated by angle degrees. */
	void rotateLabel(int x0, int y0, int z, String text, double angle);

	/** Draws a horizontal line. */
	void horizontalLine(int x1, int x2, int y, int z);

	/** Draws a truncated pyramid. */
	void pyramidTrunc(Rectangle r, int startZ, int endZ, int truncX, int truncZ);

	/** Clips drawing to the visible outline of a cube. */
	void clipCube(Rectangle r, int startZ, int endZ);

	/** Draws one point in a colour at depth z. */
	void pixel(int x, int y, int z, Color color);

	/** Draws connected lines through the points. */
	void polyLine(int z, Point[] points);

	/** Writes text rotated by angle degrees. */
	void rotateLabel(int x0, int y0, String text, double angle);

	/** Removes the clip. */
	void unClip();

	/** Draws a line. */
	void line(int x0, int y0, int x1, int y1);

	/** Whether the backend can draw now. */
	boolean validState();

	/** Draws width nested bevel outlines inside rect, shrinking it. */
	void paintBevel(BevelStyle bevelStyle, Rectangle rect, int width, Color upColor, Color downColor);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(ChartBrush brush, Rectangle r);

	/** Sets the device graphics to draw on. */
	void setGraphics(Object g);

	/** Marks the output as needing repainting or not. */
	void setDirty(boolean b);

	/** Restores the default drawing state after painting. */
	void resetState();

	/** Finishes the output after painting. */
	void showImage();
}
