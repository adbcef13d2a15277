/*
 * Every ActionEvent goes, unchanged, to the SeriesGeneral instance given at construction. The
 * adapter keeps that one reference and has no other state.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes bApply clicks to the SeriesGeneral panel's bApply_actionPerformed handler.
 */
final class SeriesGeneral_bApply_actionAdapter implements ActionListener
{
	private SeriesGeneral adaptee;

	SeriesGeneral_bApply_actionAdapter(SeriesGeneral adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.bApply_actionPerformed(e);
	}
}
