/*
 * Relays action events from SeriesEditor's Title button to bTitleSeries_actionPerformed on the
 * editor instance supplied when the listener was created.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesEditor_bTitleSeries_actionAdapter implements ActionListener
{
  private SeriesEditor adaptee;

  SeriesEditor_bTitleSeries_actionAdapter(SeriesEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.bTitleSeries_actionPerformed(e);
  }
}
