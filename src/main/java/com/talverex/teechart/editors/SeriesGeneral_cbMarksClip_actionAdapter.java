/*
 * Each action event received is handed directly to the stored SeriesGeneral's
 * cbMarksClip_actionPerformed method; nothing else happens here.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbMarksClip_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbMarksClip_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbMarksClip_actionPerformed(e);
  }
}
