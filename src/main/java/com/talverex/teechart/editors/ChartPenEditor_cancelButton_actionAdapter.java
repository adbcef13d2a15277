/*
 * Forwards each Cancel button action event to ChartPenEditor.cancelButton_actionPerformed, which
 * restores a changed pen and closes the dialog.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChartPenEditor_cancelButton_actionAdapter implements ActionListener
{
  private ChartPenEditor adaptee;

  ChartPenEditor_cancelButton_actionAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cancelButton_actionPerformed(e);
  }
}
