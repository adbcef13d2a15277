/*
 * ActionListener delegating each event to the bound SeriesGeneral's cbVertAxis_actionPerformed
 * method; the adaptee reference is set only in the constructor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbVertAxis_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbVertAxis_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbVertAxis_actionPerformed(e);
  }
}
