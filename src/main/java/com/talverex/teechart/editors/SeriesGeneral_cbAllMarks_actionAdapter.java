/*
 * ActionListener that keeps one SeriesGeneral reference and calls its cbAllMarks_actionPerformed
 * method with every event, adding no logic of its own.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbAllMarks_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbAllMarks_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbAllMarks_actionPerformed(e);
  }
}
