/*
 * Attached to the down arrow button, it passes every action event straight to SeriesEditor's
 * jbDown_actionPerformed handler, changing nothing.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesEditor_jbDown_actionAdapter implements ActionListener
{
  private SeriesEditor adaptee;

  SeriesEditor_jbDown_actionAdapter(SeriesEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbDown_actionPerformed(e);
  }
}
