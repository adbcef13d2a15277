/*
 * Forwards each action event from the style combo box to
 * ChartPenEditor.jComboBox1_actionPerformed, which sets the pen's dash style.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChartPenEditor_jComboBox1_actionAdapter
  implements ActionListener
{
  private ChartPenEditor adaptee;

  ChartPenEditor_jComboBox1_actionAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
