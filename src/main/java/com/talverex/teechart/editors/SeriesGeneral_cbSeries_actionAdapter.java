/*
 * Non-final listener that hands each action event to cbSeries_actionPerformed on the SeriesGeneral
 * stored by its constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeriesGeneral_cbSeries_actionAdapter implements ActionListener
{
	private SeriesGeneral adaptee;

	SeriesGeneral_cbSeries_actionAdapter(SeriesGeneral adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.cbSeries_actionPerformed(e);
	}
}
