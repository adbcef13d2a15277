/*
 * ActionListener bound to one SeriesGeneral instance, calling its cbMarksMultiline_actionPerformed
 * handler with every event it gets, passed as is.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbMarksMultiline_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbMarksMultiline_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbMarksMultiline_actionPerformed(e);
  }
}
