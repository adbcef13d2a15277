/*
 * Listener for SeriesEditor's Add button; each action event is forwarded to
 * jButton7_actionPerformed, which opens the gallery for a new series.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesEditor_jButton7_actionAdapter implements ActionListener
{
  private SeriesEditor adaptee;

  SeriesEditor_jButton7_actionAdapter(SeriesEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton7_actionPerformed(e);
  }
}
