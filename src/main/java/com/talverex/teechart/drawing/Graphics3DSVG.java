/*
 * Renders chart drawing calls as SVG markup written to an output stream. The constructor writes
 * the XML declaration, initWindow writes the doctype and opening svg element, the drawing methods
 * append one element each, and showImage closes the root; output is only well formed if calls come
 * in that order. The string helpers build attribute text in the shared svg field and also return
 * it, so callers combine their return values. Clipping opens a group that stays open until unClip
 * closes it, and the counters keep clip ids unique and the group nesting balanced.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.misc.MathUtils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Shape;
import java.io.OutputStream;

public class Graphics3DSVG extends Graphics3DVectorial
{
    // SVG related
    private String svg;

    /**
     * Current pen position, set by moveTo and advanced by lineTo so that successive lineTo calls
     * chain.
     */
    private int fx;
    private int fy;
    /**
     * Source of clip ids; it only grows, so each clip path in the document gets a distinct id.
     */
    private int iClipCount;
    /**
     * Number of clip groups still open, decremented by unClip.
     */
    private int iClipStack;
    private int iGradientCount;
    /**
     * Written by initWindow, so replacing it takes effect only if done before initWindow runs.
     */
    public String docType;
    public boolean antiAliasing;

    /**
     * Closes an element as self-closing after its attributes have been built, for example "<rect
     * x=... " becomes "<rect x=... />".
     */
    private void addEnd(String s)
    {
        s += "/>";
        addToStream(s);
    }

    public void resetState()
    {
        reset();
    }

    public void fillRectangle(ChartBrush brush, int x, int y, int width, int height)
    {
    // Plain fills are not written to SVG
    }

    // SVG
    private String fontProperties(ChartFont f)
    {
        // Builds font attributes, for example a 10 pt bold Arial gives font-family="Arial"
        // font-size="10px" plus font-weight="bold". Underline and strikeout share one
        // text-decoration value.
        svg = "font-family=\"" + f.getName().toString() + "\" font-size=\"" + Integer.toString(f.getSize()) + "px\" ";

        if (f.getBold())
            svg += " font-weight=\"bold\"";
        if (f.getItalic())
            svg += " font-style=\"italic\"";
        if (f.getUnderline() || f.getStrikeout())
            svg += " text-decoration=\"" + (f.getUnderline() ? "underline " : "") + (f.getStrikeout() ? "line-through" : "") + "\"";

        return svg;
    }

    private void SVGClip()
    {
        // Opens a group that references the new clip path, then starts its definition. The caller
        // writes the clip shape next and SVGEndClip closes the definition, but the group stays
        // open around later drawing until unClip.
        iClipStack++;
        iClipCount++;
        String clipId = "Clip" + Integer.toString(iClipCount);
        addToStream("<g clip-path=\"url(#" + clipId + ")\">");
        addToStream("<defs>");
        addToStream("<clipPath id=\"" + clipId + "\" style=\"clip-rule:nonzero\">");
    }

    private void SVGEndClip()
    {
        addToStream("</clipPath>");
        addToStream("</defs>");
    }

    private String SVGPen()
    {
        if (getPen().getVisible())
        {
            // SVGColor returns the value already wrapped in quotes, so no quotes are added here.
            svg = " stroke=" + SVGColor(getPen().getColor());
            // A width of 1 or less relies on the SVG default stroke width of 1.
            if (getPen().getWidth() > 1)
                svg+=" stroke-width=\"" + Integer.toString(getPen().getWidth()) + "\"";
            // penStyle returns an empty list for any dash style it does not map.
            if (getPen().getStyle() != DashStyle.SOLID)
                svg+=" stroke-dasharray=\"" + penStyle(getPen()) + "\" ";
            if (getPen().getEndCap() == LineCap.SQUARE)
                svg+=" stroke-linecap=\"square\"";
            else if (getPen().getEndCap() == LineCap.FLAT)
                svg+=" stroke-linecap=\"butt\"";
        }
        else
            svg = " stroke=\"none\"";
        return svg;
    }

    private String SVGColor(Color c)
    {
        svg = "";
        // Named colours are matched by reference, so a colour built from the same components but
        // not one of these constants falls through to the rgb form.
        if (c == Color.black)
            svg = "\"black\"";
        else if (c == Color.SILVER)
            svg = "\"silver\"";
        else if (c == Color.GRAY)
            svg = "\"gray\"";
        else if (c == Color.white)
            svg = "\"white\"";
        else if (c == Color.MAROON)
            svg = "\"maroon\"";
        else if (c == Color.red)
            svg = "\"red\"";
        else if (c == Color.PURPLE)
            svg = "\"purple\"";
        else if (c == Color.FUCHSIA)
            svg = "\"fuchsia\"";
        else if (c == Color.green)
            svg = "\"green\"";
        else if (c == Color.LIME)
            svg = "\"lime\"";
        else if (c == Color.OLIVE)
            svg = "\"olive\"";
        else if (c == Color.yellow)
            svg = "\"yellow\"";
        else if (c == Color.NAVY)
            svg = "\"navy\"";
        else if (c == Color.BLUE)
            svg = "\"blue\"";
        else if (c == Color.TEAL)
            svg = "\"teal\"";
        else if (c == Color.AQUA)
            svg = "\"aqua\"";

        else
        {
            // Other colours become rgb(r,g,b), for example "rgb(255,128,0)", with the surrounding
            // quotes included.
            svg += "\"rgb(" + Integer.toString(c.getRed()) + ",";
            svg += Integer.toString(c.getGreen()) + ",";
            svg += Integer.toString(c.getBlue()) + ")\"";
        }

        return svg;
    }

    private String penStyle(ChartPen c)
    {
        svg = "";
        // Dash lengths are in user units: DOT is 2 on and 2 off, DASH is 4 on and 2 off.
        if (c.getStyle() == DashStyle.DOT)
            svg = "2, 2";
        else if (c.getStyle() == DashStyle.DASH)
            svg = "4, 2";
        else if (c.getStyle() == DashStyle.DASHDOT)
            svg = "4, 2, 2, 2";
        else if (c.getStyle() == DashStyle.DASHDOTDOT)
            svg = "4, 2, 2, 2, 2, 2";
        return svg;
    }

    private String pointToStr(int x, int y)
    {
        svg = Integer.toString(x) + "," + Integer.toString(y);
        return svg;
    }

    private String theBounds()
    {
        // The document size comes from the chart bounds, not from the rectangle passed to
        // initWindow.
        svg = "width=\"" + Integer.toString(chart.getChartBounds().width) + "px\" ";
        svg += "height=\"" + Integer.toString(chart.getChartBounds().height) + "px\"";
        return svg;
    }

    private String SVGBrushPen(boolean pen)
    {
        if (getBrush().getVisible())
        {
        	svg = " fill=" + SVGColor(getBrush().getColor());
							
	        // Transparency is a percentage of see-through: 25 gives fill-opacity "0.75". A value
	        // of 0 omits the attribute.
	        float l = 0.01f * getBrush().getTransparency();
	        if (l > 0f)
	        	svg += " fill-opacity=\"" + Float.toString(1f - l).replace(',', '.') + "\"";
        }
				
        else
            svg = " fill=\"none\"";

        // Passing false leaves out stroke attributes, so the shape gets only its fill.
        if (pen)
            svg += SVGPen();
        
        return svg;
    }

    private void prepareShape()
    {
        // Writes only the opening tag and paint attributes; the caller must append the points and
        // close the element with addEnd.
        addToStream("<polygon" + SVGBrushPen(true));
    }

    private String SVGRect(com.talverex.teechart.Rectangle rectangle)
    {
        int w = rectangle.width;
        int h = rectangle.height;
        // Position comes from getLeft and getTop, and size from the raw width and height fields.
        svg = "x=\"" + Integer.toString(rectangle.getLeft()) + "\" y=\"" + Integer.toString(rectangle.getTop()) + "\" ";
        svg += " width=\"" + Integer.toString(w) + "\"";
        svg += " height=\"" + Integer.toString(h) + "\"";
        return svg;
    }

    private String SVGPoints(Point[] p)
    {
        svg = "points=\"";
        // Each point is written as "x,y" followed by a space, for example points="1,2 3,4 ".
        for (int n = 0; n < p.length; n++)
        	svg += pointToStr(p[n].x, p[n].y) + " ";

        svg += "\"";
        return svg;
    }

    private String SVGEllipse(int x0, int y0, int x1, int y1)
    {
        // Converts a bounding box into centre and radii using integer division, for example
        // (10,20)-(50,40) gives cx 30, cy 30, rx 20, ry 10.
        int x = (x0 + x1) / 2;
        int y = (y0 + y1) / 2;
        int x2 = (x1 - x0) / 2;
        int y2 = (y1 - y0) / 2;

        svg = "cx=\"" + Integer.toString(x) + "\" cy=\"" + Integer.toString(y);
        svg += "\" rx=\"" + Integer.toString(x2) + "\" ry=\"" + Integer.toString(y2) + "\"";
        
        return svg;
    }

    // Escapes XML markup characters so text content cannot break the SVG document
    private static String escapeXml(String s)
    {
        if (s == null)
            return s;
        // The ampersand is replaced first so the entities produced for angle brackets are not
        // escaped a second time.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void doText(int x, int y, String text, double angle, Color color)
    {
        // Moves the baseline down from the top-left position given by the caller by 1.25 times the
        // font size, for example 15 for a 12 pt font.
        int yy = y + MathUtils.round(1.25 * font.getSize());
        if (angle != 0)
        {
            // SVG rotate turns clockwise on screen, so the angle is negated and a positive caller
            // angle turns text counter-clockwise; 90 becomes rotate(-90) and the text reads
            // upward.
            angle *= -1.0;
            int angle2 = MathUtils.round(angle);

            // Rotated text is drawn at the origin of a translated and rotated group, so the
            // rotation pivots on the text anchor point.
            svg = "<g transform=\"translate(" + Integer.toString(x) + "," + Integer.toString(yy) + ") ";
            svg += "rotate(" + Integer.toString(angle2) + ")\">";
            addToStream(svg);
            svg = "<text x=\"0\" y=\"0\" ";
        }
        else
            svg = "<text x=\"" + Integer.toString(x) + "\" y=\"" + Integer.toString(yy) + "\" ";

        svg += fontProperties(font);

        if (getTextAlign() == StringAlignment.CENTER)
            svg += " text-anchor=\"middle\"";
        else if (getTextAlign() == StringAlignment.FAR)
            svg += " text-anchor=\"end\"";
        else
            svg += " text-anchor=\"start\"";

        svg += " fill=" + SVGColor(color) + ">";
        addToStream(svg);
        addToStream(escapeXml(text));
        addToStream("</text>");

        // Closes the transform group opened above; both checks test the same negated angle.
        if (angle != 0)
            addToStream("</g>");
    }

    private void internalRect(ChartBrush b, com.talverex.teechart.Rectangle rectangle, boolean pen, boolean rounded)
    {
        // Nothing is written when there is neither visible fill nor a visible pen to use.
        if (b.getVisible() || (pen && getPen().getVisible()))
        {
            svg = "<rect " + SVGRect(rectangle) + SVGBrushPen(pen);
            if (rounded)
                svg += " rx=\"5\"";
            addEnd(svg);
        }
    }

    // Standard functions
    public Graphics3DSVG(OutputStream stream, IBaseChart chart)
    {
        super(stream, chart);
        // The declaration goes out at construction, before the doctype and root that initWindow
        // writes.
        addToStream("<?xml version=\"1.0\" standalone=\"no\"?>");

        docType = "<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 20000303 Stylable//EN\" \"http://www.w3.org/Graphics/SVG/1.1/DTD/svg11.dtd\">";

        antiAliasing = true;
    }

    public void initWindow(Aspect aspect, com.talverex.teechart.Rectangle rectangle, int maxZOrder)
    {
        // The base class is set up first; the root element is written only after the doctype.
        super.initWindow(aspect, rectangle, maxZOrder);
        addToStream(docType);
        svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" " + theBounds();

        if (antiAliasing)
            svg+=" style=\"text-antialiasing:true\"";

        addToStream(svg + ">");
    }

    public void arc(int x0, int y0, int x1, int y1, double start, double end)
    {
        if (getPen().getVisible())
        {
            int x = (x1 + x0) / 2;
            int y = (y1 + y0) / 2;
            int x2 = (x1 - x0) / 2;
            int y2 = (y1 - y0) / 2;

            // end is the sweep in degrees.
            double r = (start * 3.14f) / 180;
            double r2 = r + (end * Math.PI) / 180;

            // Screen y grows downward, so sines are subtracted to keep angles counter-clockwise on
            // screen.
            int a0 = x + MathUtils.round(x2 * Math.cos(r));
            int a1 = y - MathUtils.round(y2 * Math.sin(r));
            int a2 = x + MathUtils.round(x2 * Math.cos(r2));
            int a3 = y - MathUtils.round(y2 * Math.sin(r2));

            // A clockwise sweep is the same arc drawn counter-clockwise from its end.
            if (end < 0)
                arc(x0, y0, x1, y1, a2, a3, a0, a1);
            else
                arc(x0, y0, x1, y1, a0, a1, a2, a3);
        }
    }

    /**
     * Draws the arc of the ellipse in x0, y0, x1, y1 counter-clockwise on screen from its point
     * x2, y2 to its point x3, y3.
     */
    public void arc(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3)
    {
        if (getPen().getVisible())
        {
            // Angles of both end points are measured from the ellipse centre, with y flipped so
            // that they increase counter-clockwise on screen.
            double a = Math.atan2((y0 + y1) / 2 - y2, x2 - (x0 + x1) / 2);
            double b = Math.atan2((y0 + y1) / 2 - y3, x3 - (x0 + x1) / 2);
            // The counter-clockwise sweep from a to b, with 4π added so the remainder is never
            // negative. For example, a start point right of the centre (a 0) and an end point
            // below it (b -π/2) give 3π/2, so the large-arc flag is 1.
            String large = (b - a + 4 * Math.PI) % (2 * Math.PI) > Math.PI ? "1" : "0";
            svg = "<path d=\"M " + pointToStr(x2, y2);
            // Radii are half the box sides. Sweep flag 0 draws in the negative angle direction,
            // which is counter-clockwise on screen.
            svg += " A " + pointToStr((x1 - x0) / 2, (y1 - y0) / 2) + " 0 " + large + ",0 ";
            svg += pointToStr(x3, y3) + "\" fill=\"none\"";
            addEnd(svg + SVGPen());
        }
    }

    public void ellipse(int x0, int y0, int x1, int y1)
    {
        // The same visibility check appears in pie, polygon and polyLine: skip the element only
        // when neither fill nor pen is visible.
        if (getBrush().getVisible() || getPen().getVisible())
        {
            svg = "<ellipse " + SVGEllipse(x0, y0, x1, y1);
            addEnd(svg + SVGBrushPen(true));
        }
    }

    protected void transparentEllipse(int x0, int y0, int x1, int y1)
    {    
    }

    protected void drawString(int x, int y, String text, ChartBrush b)
    {
        doText(x, y, text, 0, b.getColor());	   
    }

    public void clipRectangle(com.talverex.teechart.Rectangle rectangle)
    {
        // The rectangle becomes the clip shape inside the definition SVGClip opened, and clipping
        // lasts until the matching unClip.
        SVGClip();
        addEnd("<rect " + SVGRect(rectangle));
        SVGEndClip();
    }

    public void clipPolygon(Point[] p)
    {
        SVGClip();
        addEnd("<polygon " + SVGPoints(p));
        SVGEndClip();
    }

    public void unClip()
    {
        // The guard stops an extra unClip from writing a closing tag that has no open group.
        if (iClipStack > 0)
        {
            iClipStack--;
            addToStream("</g>");
        }
    }

    public void clipEllipse(com.talverex.teechart.Rectangle rectangle)
    {
        SVGClip();
        addEnd("<ellipse " + SVGEllipse(rectangle.x, rectangle.y, rectangle.getRight(), rectangle.getBottom()));
        SVGEndClip();
    }

    public void rotateLabel(int x, int y, String text, double angle)
    {
        ChartFont f = getFont();

        // The shadow is written first so the main text, written later, paints over it; it is
        // offset by the shadow width and height.
        if (f.shouldDrawShadow())
        	doText(x + f.getShadow().getWidth(), y + f.getShadow().getHeight(), text, angle, f.getShadow().getColor());

        doText(x, y, text, angle, f.getColor());
    }

    public void pie(int x0, int y0, int x1, int y1, double start, double end)
    {
        if (getBrush().getVisible() || getPen().getVisible())
        {
            int x = (x1 + x0) / 2;
            int y = (y1 + y0) / 2;
            int x2 = (x1 - x0) / 2;
            int y2 = (y1 - y0) / 2;

            // Angles are in degrees, measured counter-clockwise from the positive x axis.
            double r = start * Math.PI / 180;
            double e = end * Math.PI / 180;
            
            int a0 = x + MathUtils.round(x2 * Math.cos(r));
            int a1 = y - MathUtils.round(y2 * Math.sin(r));
            int a2 = x + MathUtils.round(x2 * Math.cos(e));
            int a3 = y - MathUtils.round(y2 * Math.sin(e));
            
            // The path runs from the center to the start point, along the elliptical arc to the
            // end point (counter-clockwise on screen when the end angle is the greater) and back.
            addToStream("<path" + SVGBrushPen(true));
            svg = " d=\"M " + pointToStr(x, y) + " L " + pointToStr(a0, a1);
            // The large-arc flag is set when the span exceeds 180 degrees. For example, start 0
            // and end 90 give flag 0 and a quarter arc from the right point to the top point.
            svg += " A " + pointToStr(x2, y2) + " 0 " + (Math.abs(end - start) > 180 ? "1," : "0,");
            // Sweep flag 1 is used when the end angle is smaller, so the arc runs clockwise on
            // screen from start to end.
            svg += (end < start ? "1 " : "0 ") + pointToStr(a2, a3) + " Z\"";
            addEnd(svg);
        }
    }

    public void eraseBackground(int left, int top, int right, int bottom)
    {
    }

    public void gradientFill(int x0, int y0, int x1, int y1, Color start, Color end, GradientDirection direction)
    {
    }

    public void pixel(int x, int y, int z, Color col)
    {
    }

    public void polyLine(Point[] p)
    {
        if (getBrush().getVisible() || getPen().getVisible())
        {
            // Polylines are always unfilled; only the pen attributes apply.
            addToStream("<polyline fill=\"none\" " + SVGPen());
            addEnd(SVGPoints(p));
        }
    }

    public void polygon(ChartBrush b, Point[] p)
    {
    }

    public void polygon(Point[] p)
    {
        if (getBrush().getVisible() || getPen().getVisible())
        {
            // Opens the element with fill and stroke, then closes it after the points.
            prepareShape();
            addEnd(SVGPoints(p));
        }
    }

    public void draw(com.talverex.teechart.Rectangle rectangle, Image bitmap, boolean imageTransparent)
    {
    }

    public void draw(int x, int y, Image bitmap)
    {
    }

    public void drawBeziers(Point[] p)
    {
    }

    public void horizontalLine(int x0, int x1, int y)
    {
        // Drawn as moveTo followed by lineTo, which leaves the pen position at x1.
        moveTo(x0, y);
        lineTo(x1, y);
    }

    protected void line(ChartPen p, Point start, Point end)
    {
    	moveTo(start);
    	lineTo(end);
    }

    public void moveTo(int x, int y)
    {
        fx = x;
        fy = y;
    }

    public void lineTo(int x, int y)
    {
        // Each segment is a separate line element that starts at the stored pen position.
        svg = "<line x1=\"" + Integer.toString(fx) + "\" y1=\"" + Integer.toString(fy) + "\" ";
        svg += "x2=\"" + Integer.toString(x) + "\" y2=\"" + Integer.toString(y) + "\" fill=\"none\" ";
        svg += SVGPen();
        addEnd(svg);
        // Updating the position lets the next lineTo continue from this end point.
        fx = x;
        fy = y;
    }

    public void line(int x0, int y0, int x1, int y1)
    {
        moveTo(x0, y0);
        lineTo(x1, y1);
    }

    public void prepareDrawImage()
    {
    }

    public void rectangle(ChartBrush brush, com.talverex.teechart.Rectangle rectangle)
    {
    }

    private void drawBrushImage(com.talverex.teechart.Rectangle rectangle)
    {
    }

    public void rectangle(com.talverex.teechart.Rectangle rectangle)
    {
        // Rectangles are drawn with the pen and square corners.
        internalRect(getBrush(), rectangle, true, false);
    }

    public void showImage()
    {
        // Closes the root element opened in initWindow; nothing written after this is inside the
        // SVG document.
        addToStream("</svg>");
    }

    public void roundRectangle(com.talverex.teechart.Rectangle rectangle, int w, int h)
    {
        // The w and h arguments are not passed on; internalRect gives rounded corners a fixed
        // radius of 5.
        internalRect(getBrush(), rectangle, true, true);
    }

    public void verticalLine(int x, int y0, int y1)
    {
        // The line runs from y1 up to y0, leaving the pen position at (x, y0).
        moveTo(x, y1);
        lineTo(x, y0);
    }

    public Dimension measureString(ChartFont f, String str)
    {    	
        // Text size is measured by the base class, since SVG output cannot report its own text
        // metrics.
        return super.measureString(f, str);
    }

	@Override
	public void donut(int x0, int y0, int xRadius, int yRadius, double startAngle,
			double endAngle, int donutPercent) {
	}

	@Override
	public void cone(boolean vertical, int left, int top, int right,
			int bottom, int startZ, int endZ, boolean makeShadow,
			int conePercent) {
	}

	@Override
	public void setClip(Shape shape) {
	}

	@Override
	public void setPixel(int x, int y, int col, Color color) {
	}

	@Override
	public void sphere(int x0, int y0, int z0, int radius, boolean makeShadow) {
	}

    public void sphere(int left, int top, int right, int bottom)
	{
	}

    @Override
    public void ellipse(int left, int top, int right, int bottom, boolean makeShadow) {
    }
}
