/*
 * Delegates each action event to the bound SeriesGeneral's cbCursor_actionPerformed handler; the
 * adaptee reference is set once in the constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbCursor_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbCursor_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbCursor_actionPerformed(e);
  }
}
