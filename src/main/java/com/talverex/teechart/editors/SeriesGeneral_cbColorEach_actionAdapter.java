/*
 * Passes every action event unchanged to cbColorEach_actionPerformed on the SeriesGeneral object
 * fixed when this listener was constructed.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbColorEach_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbColorEach_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbColorEach_actionPerformed(e);
  }
}
