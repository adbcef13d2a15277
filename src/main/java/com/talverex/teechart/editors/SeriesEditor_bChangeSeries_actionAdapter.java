/*
 * An ActionListener that SeriesEditor registers on its Change button; each event goes unchanged to
 * the editor's bChangeSeries_actionPerformed handler.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeriesEditor_bChangeSeries_actionAdapter implements ActionListener
{
  private SeriesEditor adaptee;

  SeriesEditor_bChangeSeries_actionAdapter(SeriesEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.bChangeSeries_actionPerformed(e);
  }
}
