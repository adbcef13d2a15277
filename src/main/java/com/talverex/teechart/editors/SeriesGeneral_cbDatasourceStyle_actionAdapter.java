/*
 * Single-purpose ActionListener whose only work is calling cbDatasourceStyle_actionPerformed on
 * its stored SeriesGeneral with the event it was given.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbDatasourceStyle_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbDatasourceStyle_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbDatasourceStyle_actionPerformed(e);
  }
}
