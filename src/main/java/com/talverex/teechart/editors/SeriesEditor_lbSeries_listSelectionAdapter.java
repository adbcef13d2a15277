/*
 * A ListSelectionListener on the editor's series list that forwards each selection change to
 * lbSeries_valueChanged, which enables or disables the buttons.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SeriesEditor_lbSeries_listSelectionAdapter implements ListSelectionListener
{
  private SeriesEditor adaptee;

  SeriesEditor_lbSeries_listSelectionAdapter(SeriesEditor adaptee)
  {
    this.adaptee=adaptee;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    adaptee.lbSeries_valueChanged(e);
  }
}
