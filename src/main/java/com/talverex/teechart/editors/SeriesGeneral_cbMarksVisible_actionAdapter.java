/*
 * Holds a SeriesGeneral and forwards each action event to its cbMarksVisible_actionPerformed
 * method, adding no checks of its own.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbMarksVisible_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbMarksVisible_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbMarksVisible_actionPerformed(e);
  }
}
