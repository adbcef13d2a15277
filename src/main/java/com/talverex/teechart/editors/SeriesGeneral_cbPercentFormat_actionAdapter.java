/*
 * Relays every action event to the cbPercentFormat_actionPerformed handler of the SeriesGeneral
 * object supplied when this adapter was created.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbPercentFormat_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbPercentFormat_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbPercentFormat_actionPerformed(e);
  }
}
