/*
 * Button whose face shows a short sample stroke in its ChartPen; its ButtonPenModel opens the pen
 * dialog through editPen on a press and then fires an action event.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Graphics3DAWT;
import com.talverex.teechart.languages.Language;

import java.awt.Graphics;

import javax.swing.JButton;

/**
 * 
 * Button-like component for editing a ChartPen.
 * 
 */

public class ButtonPen extends JButton {
	private ChartPen pen;
	
	public ButtonPen() {
		this(Language.getString("EditPen"));
	}
	
	public ButtonPen(String aText) {
		super();
		setText(aText);
		setModel(new ButtonPenModel(this));
	}
	
	public ButtonPen(ChartPen aPen) {
		this();
		pen=aPen;
	}
	
	public ButtonPen(ChartPen aPen, String aText) {
		this(aText);
		pen=aPen;
	}

	public ChartPen getPen() {
		return pen;
	}

	public void setPen(ChartPen aPen) {
		pen = aPen;
		invalidate();
		repaint();
	}

	public void paint(Graphics g) {
			super.paint(g);
			if (pen!=null) {
				Graphics3DAWT.penPrepare(pen,g);
				int h=getHeight()/2;
				// The stroke runs from x=5 to x=10 at half the height, e.g. y=12 on a 24-pixel
				// button; nothing is drawn while pen is null.
				g.drawLine(5,h,10,h);
			}		
	}
	
	public boolean editPen() {
		return ChartPenEditor.showDialog(null,pen);
	}	
}
