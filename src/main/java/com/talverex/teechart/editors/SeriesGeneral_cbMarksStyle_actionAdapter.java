/*
 * Delegates every action event to cbMarksStyle_actionPerformed of the SeriesGeneral it was
 * constructed with, passing the event through untouched.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbMarksStyle_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbMarksStyle_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbMarksStyle_actionPerformed(e);
  }
}
