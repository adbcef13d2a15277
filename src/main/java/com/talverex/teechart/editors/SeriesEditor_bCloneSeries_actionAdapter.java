/*
 * Listener on SeriesEditor's Clone button that keeps the editor passed at construction and hands
 * every action event to bCloneSeries_actionPerformed.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesEditor_bCloneSeries_actionAdapter implements ActionListener
{
  private SeriesEditor adaptee;

  SeriesEditor_bCloneSeries_actionAdapter(SeriesEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.bCloneSeries_actionPerformed(e);
  }
}
