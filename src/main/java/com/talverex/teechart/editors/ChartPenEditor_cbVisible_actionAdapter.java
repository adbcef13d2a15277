/*
 * Forwards each action event from the Visible check box to
 * ChartPenEditor.cbVisible_actionPerformed on the dialog it was built with.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChartPenEditor_cbVisible_actionAdapter implements ActionListener
{
  private ChartPenEditor adaptee;

  ChartPenEditor_cbVisible_actionAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbVisible_actionPerformed(e);
  }
}
