/*
 * Extends java.awt.Rectangle with left, top, right and bottom accessors and helper names over
 * translate, grow and intersection. Every change happens in place on the inherited public x, y,
 * width and height.
 */
package com.talverex.teechart;

import java.awt.Point;

/**
 * A rectangle in pixels with left, top, right and bottom access, where right and bottom are
 * x + width and y + height.
 */
public class Rectangle extends java.awt.Rectangle {

	/** An empty rectangle at the origin; copy it rather than change it. */
	public static final Rectangle EMPTY = new Rectangle();

	/** An empty rectangle at the origin. */
	public Rectangle() {
	}

	/** A rectangle from its origin and size. */
	public Rectangle(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	/** A copy of another rectangle. */
	public Rectangle(java.awt.Rectangle r) {
		super(r);
	}

	/** The rectangle between left-top and right-bottom. */
	public static Rectangle fromLTRB(int left, int top, int right, int bottom) {
		// There is no ordering check: a right below left gives a negative width.
		return new Rectangle(left, top, right - left, bottom - top);
	}

	/** Returns a new rectangle equal to this one. */
	public Rectangle copy() {
		return new Rectangle(this);
	}

	/** The left edge (x). */
	public int getLeft() {
		return x;
	}

	/** The top edge (y). */
	public int getTop() {
		return y;
	}

	/** The right edge (x + width). */
	public int getRight() {
		return x + width;
	}

	/** The bottom edge (y + height). */
	public int getBottom() {
		return y + height;
	}

	/** The middle point. */
	public Point center() {
		// Integer halves round toward zero, so width 5 puts the centre at x + 2.
		return new Point(x + width / 2, y + height / 2);
	}

	/** Moves the rectangle by dx, dy. */
	public void offset(int dx, int dy) {
		translate(dx, dy);
	}

	/** Grows the rectangle by dx on the left and right and dy on the top and bottom. */
	public void inflate(int dx, int dy) {
		// Width changes by twice dx: inflate(-2, 0) on x 0, width 10 gives x 2, width 6.
		grow(dx, dy);
	}

	/** Shrinks this rectangle to its overlap with r (empty when they do not overlap). */
	public void intersect(java.awt.Rectangle r) {
		java.awt.Rectangle i = intersection(r);
		// A non-overlapping intersection can keep a position with a negative size, so it is reset
		// to all zeros.
		if (i.isEmpty())
			setBounds(0, 0, 0, 0);
		else
			setBounds(i);
	}
}
