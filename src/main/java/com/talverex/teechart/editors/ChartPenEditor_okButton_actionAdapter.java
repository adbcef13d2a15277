/*
 * Forwards each OK button action event to ChartPenEditor.okButton_actionPerformed, which closes
 * the dialog with RET_OK.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChartPenEditor_okButton_actionAdapter implements ActionListener
{
  private ChartPenEditor adaptee;

  ChartPenEditor_okButton_actionAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.okButton_actionPerformed(e);
  }
}
