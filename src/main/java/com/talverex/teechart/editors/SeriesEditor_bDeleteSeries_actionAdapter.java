/*
 * Bound in jbInit to the Delete button, this listener forwards each action event to the editor's
 * bDeleteSeries_actionPerformed method unchanged.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesEditor_bDeleteSeries_actionAdapter implements ActionListener
{
  private SeriesEditor adaptee;

  SeriesEditor_bDeleteSeries_actionAdapter(SeriesEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.bDeleteSeries_actionPerformed(e);
  }
}
