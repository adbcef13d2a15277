/*
 * Forwards each action event from the end-cap combo box to ChartPenEditor.cbEnd_actionPerformed on
 * the dialog it was built with.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChartPenEditor_cbEnd_actionAdapter
  implements ActionListener
{
  private ChartPenEditor adaptee;

  ChartPenEditor_cbEnd_actionAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbEnd_actionPerformed(e);
  }
}
