/*
 * Invokes cbShowInLegend_actionPerformed on its stored SeriesGeneral for every action event,
 * passing the event through without changes.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbShowInLegend_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbShowInLegend_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbShowInLegend_actionPerformed(e);
  }
}
