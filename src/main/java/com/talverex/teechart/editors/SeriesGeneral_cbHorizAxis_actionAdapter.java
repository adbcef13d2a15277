/*
 * Keeps a SeriesGeneral reference and, on every action event, invokes its
 * cbHorizAxis_actionPerformed method with that same event object.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbHorizAxis_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbHorizAxis_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbHorizAxis_actionPerformed(e);
  }
}
