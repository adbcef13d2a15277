/*
 * Routes each checkbox action event to SeriesGeneral.jCheckBox1_actionPerformed on the editor
 * captured when the adapter is constructed, passing the event through.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_jCheckBox1_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;
  SeriesGeneral_jCheckBox1_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
