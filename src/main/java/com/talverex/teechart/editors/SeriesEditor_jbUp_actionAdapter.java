/*
 * Attached to the up arrow button, it passes every action event straight to SeriesEditor's
 * jbUp_actionPerformed handler, changing nothing.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesEditor_jbUp_actionAdapter implements ActionListener
{
  private SeriesEditor adaptee;

  SeriesEditor_jbUp_actionAdapter(SeriesEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbUp_actionPerformed(e);
  }
}
