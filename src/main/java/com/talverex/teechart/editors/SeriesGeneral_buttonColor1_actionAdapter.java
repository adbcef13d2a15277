/*
 * Forwards each action event it receives to buttonColor1_actionPerformed on the SeriesGeneral
 * instance given to its constructor, holding that reference.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_buttonColor1_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_buttonColor1_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.buttonColor1_actionPerformed(e);
  }
}
