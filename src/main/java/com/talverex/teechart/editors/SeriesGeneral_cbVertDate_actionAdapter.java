/*
 * Forwards every action event to cbVertDate_actionPerformed on the SeriesGeneral instance that was
 * given to this adapter's constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbVertDate_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbVertDate_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbVertDate_actionPerformed(e);
  }
}
