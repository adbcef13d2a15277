package com.talverex.teechart.drawing;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.BevelStyle;
import com.talverex.teechart.ImageMode;
import com.talverex.teechart.Point3D;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.Triangle3D;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Shape;

/**
 * What the chart draws through: the public methods of Graphics3D, which every backend
 * (Graphics3DAWT, Graphics3DSVG, Graphics3DPDF) implements.
 */
public interface IGraphics3D {

	/** Restores the default pen, brush, font, back colour and text alignment. */
	void reset();

	/** The chart's 3D view settings. */
	Aspect getAspect();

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

	/** The drawing brush's gradient. */
	Gradient getGradient();

	/** Copies a gradient's properties into the drawing brush's gradient. */
	void setGradient(Gradient value);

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

	/** Sets whether the output goes to a metafile. */
	void setMetafiling(boolean value);

	/** The palette colour at an index, wrapping around the palette. */
	Color getDefaultColor(int index);

	/** Replaces the palette with a copy of colors. */
	void setColorPalette(Color[] colors);

	/** Whether drawing is in black and white. */
	boolean getMonochrome();

	/** How text is aligned around its x position. */
	StringAlignment getTextAlign();

	/** Sets how text is aligned around its x position. */
	void setTextAlign(StringAlignment value);

	/** The corners of r rotated by angle degrees around r's centre. */
	Point[] rotateRectangle(Rectangle r, double angle);

	/** The bounding rectangle of the first num points. */
	Rectangle rectFromPolygon(int num, Point[] p);

	/** The x centre of the 3D projection. */
	int getXCenter();

	/** Sets the x centre of the 3D projection. */
	void setXCenter(int value);

	/** The y centre of the 3D projection. */
	int getYCenter();

	/** Sets the y centre of the 3D projection. */
	void setYCenter(int value);

	/** Whether shapes are anti-aliased. */
	boolean getSmoothingMode();

	/** Sets whether shapes are anti-aliased. */
	void setSmoothingMode(boolean value);

	/** Whether text is anti-aliased. */
	boolean getTextSmooth();

	/** Sets whether text is anti-aliased. */
	void setTextSmooth(boolean value);

	/** Whether the backend draws text in 3D. */
	boolean getSupports3DText();

	/** Converts a projected screen position back to chart coordinates at depth z. */
	Point calculate2DPosition(Point p, int z);

	/** Converts a projected screen position back to chart coordinates at depth z. */
	Point calculate2DPosition(int x, int y, int z);

	/** Projects a 3D position to the screen. */
	Point calc3DPoint(Point3D p);

	/** Projects a 3D position to the screen. */
	Point calc3DPoint(int x, int y, int z);

	/** Projects a 3D position to the screen. */
	Point calc3DPoint(Point p, int z);

	/** Projects a 3D position to the screen. */
	Point calc3DPos(Point3D p);

	/** Projects a 3D position to the screen. */
	Point calc3DPos(Point p, int z);

	/** Projects a 3D position to the screen. */
	Point calc3DPos(Point p);

	/** Projects a 3D position to the screen. */
	Point calc3DPos(int x, int y, int z);

	/** Projects r at depth z, changing it in place. */
	Rectangle calcRect3D(Rectangle r, int z);

	/** The projected corners of r at depth z, clockwise from top-left. */
	Point[] fourPointsFromRect(Rectangle r, int z);

	/** The bounding rectangle of r projected at depth z. */
	Rectangle rectFromRectZ(Rectangle r, int z);

	/** Moves the pen position without drawing. */
	void moveTo(int x, int y);

	/** Moves the pen position without drawing. */
	void moveTo(Point p);

	/** Moves the pen position without drawing. */
	void moveTo(int x, int y, int z);

	/** Moves the pen position without drawing. */
	void moveTo(Point p, int z);

	/** Moves the pen position without drawing. */
	void moveTo(Point3D p);

	/** Draws a line from the pen position and moves there. */
	void lineTo(Point p, int z);

	/** Draws a line from the pen position and moves there. */
	void lineTo(Point p);

	/** Draws a line from the pen position and moves there. */
	void lineTo(int x, int y, int z);

	/** Draws a line from the pen position and moves there. */
	void lineTo(Point3D p);

	/** Draws a line. */
	void line(Point p0, Point p1, int z);

	/** Draws a line. */
	void line(Point p0, Point p1);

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

	/** Draws a line at depth z. */
	void lineWithZ(int x0, int y0, int x1, int y1, int z);

	/** Draws an arc with the pen. */
	void arc(Rectangle r, double angle, double angle1);

	/** Draws an arc with the pen. */
	void arc(int left, int top, int right, int bottom, double startAngle, double endAngle);

	/** Draws an arc with the pen. */
	void arc(Rectangle rect, Point p1, Point p2);

	/** Draws an arc with the pen. */
	void arc(int left, int top, int right, int bottom, int x1, int y1, int x2, int y2);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(int left, int top, int right, int bottom);

	/** Fills and frames an ellipse. */
	void ellipse(Rectangle r);

	/** Fills and frames an ellipse. */
	void ellipse(Rectangle rect, int z);

	/** Fills an ellipse with the panel colour at depth z, without clipping. */
	void transparentEllipse(int left, int top, int right, int bottom, int z);

	/** Fills and frames an ellipse. */
	void ellipse(int left, int top, int right, int bottom, int z);

	/** Fills and frames an ellipse. */
	void ellipse(Point topLeft, Point bottomRight);

	/** Fills and frames an ellipse. */
	void ellipse(Rectangle rect, int z, double angle);

	/** The outline of rect between startZ and endZ. */
	Shape getChartPolygon(Rectangle rect, int startZ, int endZ);

	/** Fills a rectangle with a brush, without the pen. */
	void fillRectangle(ChartBrush brush, int x0, int y0, int x1, int y1);

	/** Fills and frames an ellipse. */
	void ellipse(int left, int top, int right, int bottom, boolean makeShadow);

	/** Clips drawing to a shape. */
	void setClip(Shape shape);

	/** Fills and frames an ellipse. */
	void ellipse(int left, int top, int right, int bottom, int pz, boolean makeShadow);

	/** Draws a shaded ellipse with a highlight. */
	void ellipseEnh(int left, int top, int right, int bottom);

	/** Draws a sphere. */
	void sphere(int left, int top, int right, int bottom);

	/** Draws a sphere. */
	void sphere(int x0, int y0, int xz0, int radius, boolean makeShadow);

	/** Draws a sphere. */
	void sphere(int left, int top, int right, int bottom, int pz, boolean makeShadow);

	/** Draws a sphere. */
	void sphere(Rectangle r, int pz, boolean makeShadow);

	/** Fills and frames an ellipse. */
	void ellipse(int left, int top, int right, int bottom);

	/** Draws a flat quadrilateral in 3D. */
	void plane(Point topLeft, Point bottomLeft, Point topRight, Point bottomRight, int pz);

	/** Draws a flat quadrilateral in 3D. */
	void plane(Point p0, Point p1, int z0, int z1);

	/** Draws a flat quadrilateral in 3D. */
	void plane(int z0, int z1, Point[] p);

	/** Writes text with the font, its top-left at the position. */
	void textOut(int left, int top, String text);

	/** Writes text with the font, its top-left at the position. */
	void textOut(int left, int top, int z, String text);

	/** Writes text with the font, its top-left at the position. */
	void textOut(Point p, String text);

	/** Fills and frames a rectangle with rounded corners. */
	void roundRectangle(Rectangle bounds);

	/** Fills an area with the brush. */
	void eraseBackground(int left, int top, int right, int bottom);

	/** Computes the perspective factor for r. */
	void calcPerspective(Rectangle r);

	/** Centres the 3D projection on r with a depth. */
	void projection(int dep, Rectangle r);

	/** Draws a pyramid. */
	void pyramid(boolean up, Rectangle r, int startZ, int endZ, boolean makeShadow);

	/** Draws a pyramid. */
	void pyramid(boolean up, int p0, int p1, int right, int bottom, int startZ, int endZ, boolean makeShadow);

	/** Draws a quadrilateral whose first two points lie at startZ and last two at endZ. */
	void planeFour3D(int startZ, int endZ, Point[] p);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(Rectangle rect);

	/** Fills and frames a rectangle with rounded corners. */
	void roundRectangle(Rectangle rect, int roundWidth, int roundHeight);

	/** The size of a text in a font. */
	Dimension measureString(ChartFont chartFont, String text);

	/** The background colour. */
	Color getBackColor();

	/** Sets the background colour. */
	void setBackColor(Color color);

	/** Whether the backend can rotate the chart freely. */
	boolean getSupportsFullRotation();

	/** Whether drawing is double-buffered. */
	boolean getUseBuffer();

	/** Sets whether drawing is double-buffered. */
	void setUseBuffer(boolean value);

	/** The offset of the rotation centre. */
	Point3D getRotationCenter();

	/** Sets the offset of the rotation centre. */
	void setRotationCenter(Point3D rotationCenter);

	/** The x centre of the chart. */
	int getChartXCenter();

	/** The y centre of the chart. */
	int getChartYCenter();

	/** The height of a line of text in a font. */
	int fontTextHeight(ChartFont tmpFont);

	/** The height of a line of text in the current font. */
	int getFontHeight();

	/** Draws the side quad at x = left between startZ and endZ. */
	void rectangleZ(int left, int top, int bottom, int startZ, int endZ);

	/** Draws the flat quad at y = top between startZ and endZ. */
	void rectangleY(int left, int top, int right, int startZ, int endZ);

	/** Draws a rectangle at depth z. */
	void rectangleWithZ(Rectangle rect, int z);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(int left, int top, int right, int bottom, int z);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(Rectangle rect, int z);

	/** Draws an image. */
	void draw(Rectangle r, Image image, boolean makeShadow);

	/** Draws a filled pie slice. */
	void pie(int x0, int y0, int x1, int y1, double start, double end);

	/** Fills and frames a polygon. */
	void polygon(Point[] points);

	/** Fills and frames a polygon. */
	void polygon(int z, Point[] points);

	/** Fills and frames a polygon. */
	void polygon(Point p0, Point p1, Point p2);

	/** Draws a cone. */
	void cone(boolean vertical, int left, int top, int right, int bottom, int startZ, int endZ, boolean makeShadow, int conePercent);

	/** Draws a cone. */
	void cone(boolean vertical, int left, int top, int right, int bottom, int startZ, int endZ, boolean makeShadow);

	/** Draws a cone. */
	void cone(boolean vertical, Rectangle r, int startZ, int endZ, boolean makeShadow);

	/** Draws a cone. */
	void cone(boolean vertical, Rectangle r, int startZ, int endZ, boolean makeShadow, int conePercent);

	/** Reduces points in place to their convex hull and returns its size. */
	int convexHull(Point[] points);

	/** Draws a cylinder. */
	void cylinder(boolean vertical, Rectangle bounds, int startZ, int endZ, boolean makeShadow);

	/** Draws the faces of a cube that face the viewer. */
	void cube(Rectangle r, int startZ, int endZ);

	/** Draws the faces of a cube that face the viewer. */
	void cube(Rectangle r, int startZ, int endZ, boolean makeShadow);

	/** Draws the faces of a cube that face the viewer. */
	void cube(int left, int top, int right, int bottom, int startZ, int endZ, boolean makeShadow);

	/** Draws a donut slice. */
	void donut(int x0, int y0, int xRadius, int yRadius, double startAngle, double endAngle, int donutPercent);

	/** Draws an arrow from p0 to p1. */
	void arrow(boolean filled, Point p0, Point p1, int size, int ar, int z);

	/** Recomputes the rotation terms from the aspect. */
	void calcTrigValues();

	/** Prepares drawing into bounds with an aspect. */
	void initWindow(Aspect aspect, Rectangle bounds, int maxZOrder);

	/** The height of a text in pixels. */
	int textHeight(ChartFont tmpFont, String text);

	/** The width of a text in pixels. */
	int textWidth(ChartFont font, String text);

	/** The height of a text in pixels. */
	int textHeight(String text);

	/** The width of a text in pixels. */
	int textWidth(String text);

	/** Fills and frames a triangle. */
	void triangle(Point p1, Point p2, Point p3, int z);

	/** Fills and frames a triangle. */
	void triangle(Triangle3D tri);

	/** Draws a line along the depth axis. */
	void zLine(int X, int Y, int Z1, int Z2);

	/** Draws a curve through the points. */
	void drawBeziers(int z, Point[] points);

	/** Writes text rotated by angle degrees. */
	void rotateLabel(int x0, int y0, int z, String text, double angle);

	/** Writes text rotated by angle degrees. */
	void rotateLabel(Point point, String text, double angle);

	/** Draws a filled pie slice. */
	void pie(int left, int top, int right, int bottom, int x1, int y1, int x2, int y2);

	/** Draws a horizontal line. */
	void horizontalLine(int x1, int x2, int y, int z);

	/** Draws a sphere. */
	void sphere(int xCenter0, int yCenter0, int yCenter1, double radius);

	/** Fills and frames an ellipse. */
	void ellipse(int x0, int y0, int x1, int y1, int z, double angle);

	/** Clips drawing to a rectangle. */
	void clipRectangle(int left, int top, int right, int bottom);

	/** Clips drawing to a rectangle. */
	void clipRectangle(Rectangle r);

	/** Removes the clip. */
	void unClipRectangle();

	/** Draws a truncated pyramid. */
	void pyramidTrunc(Rectangle r, int startZ, int endZ, int truncX, int truncZ);

	/** Clips drawing to the visible outline of a cube. */
	void clipCube(Rectangle r, int startZ, int endZ);

	/** Clips drawing to an ellipse. */
	void clipEllipse(Rectangle bounds);

	/** Clips drawing to a polygon. */
	void clipPolygon(Point[] points);

	/** Draws an image. */
	void draw(Rectangle rectangle, Image image, ImageMode imageMode, boolean transparent);

	/** Draws a horizontal line. */
	void horizontalLine(int x0, int x1, int y);

	/** Draws one point in a colour at depth z. */
	void pixel(int x, int y, int z, Color color);

	/** Draws connected lines through the points. */
	void polyLine(int z, Point[] points);

	/** Draws connected lines through the points. */
	void polyLine(Point[] points);

	/** Writes text rotated by angle degrees. */
	void rotateLabel(int x0, int y0, String text, double angle);

	/** Removes the clip. */
	void unClip();

	/** Draws a vertical line. */
	void verticalLine(int x0, int y0, int y1);

	/** Draws a line. */
	void line(int x0, int y0, int x1, int y1);

	/** Draws a line from the pen position and moves there. */
	void lineTo(int x0, int y0);

	/** Draws a curve through the points. */
	void drawBeziers(Point[] points);

	/** Prepares the backend for drawing images. */
	void prepareDrawImage();

	/** Whether the backend can draw now. */
	boolean validState();

	/** Draws width nested bevel outlines inside rect, shrinking it. */
	void paintBevel(BevelStyle bevelStyle, Rectangle rect, int width, Color upColor, Color downColor);

	/** Fills a rectangle with a brush, without the pen. */
	void fillRectangle(Rectangle rect);

	/** Draws a bordered frame around an image. */
	void paintImageBevel(Rectangle rect, int borderSize, ChartPen borderPen, ChartBrush borderBrush, int conePercent);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(ChartBrush brush, Rectangle r);

	/** Fills and frames a rectangle with the brush and pen. */
	void rectangle(ChartBrush brush, int left, int top, int right, int bottom);

	/** Sets the device graphics to draw on. */
	void setGraphics(Object g);

	/** Sets one pixel to a colour. */
	void setPixel(int xx, int yy, int newValue, Color imageFillColor);

	/** Marks the output as needing repainting or not. */
	void setDirty(boolean b);

	/** The device graphics being drawn on. */
	Object getGraphics();

	/** Restores the default drawing state after painting. */
	void resetState();

	/** Finishes the output after painting. */
	void showImage();

	/** Fills and frames a polygon. */
	void polygon(ChartBrush brush, Point[] points);

	/** Draws an image. */
	void draw(int x, int y, Image image);
}
