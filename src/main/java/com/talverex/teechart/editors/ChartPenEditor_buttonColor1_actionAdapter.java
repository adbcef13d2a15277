/*
 * Forwards each action event from the colour button to ChartPenEditor.buttonColor1_actionPerformed
 * on the dialog it was built with.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChartPenEditor_buttonColor1_actionAdapter implements ActionListener
{
  private ChartPenEditor adaptee;

  ChartPenEditor_buttonColor1_actionAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.buttonColor1_actionPerformed(e);
  }
}
