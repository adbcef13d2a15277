/*
 * Forwards each action event from the join combo box to ChartPenEditor.cbJoin_actionPerformed on
 * the dialog it was built with.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChartPenEditor_cbJoin_actionAdapter implements ActionListener
{
  private ChartPenEditor adaptee;

  ChartPenEditor_cbJoin_actionAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbJoin_actionPerformed(e);
  }
}
