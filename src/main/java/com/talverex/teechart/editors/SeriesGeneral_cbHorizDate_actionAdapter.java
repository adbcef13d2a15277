/*
 * Forwards action events to cbHorizDate_actionPerformed on the SeriesGeneral captured by the
 * constructor, performing no filtering or extra work.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_cbHorizDate_actionAdapter implements ActionListener
{
  private SeriesGeneral adaptee;

  SeriesGeneral_cbHorizDate_actionAdapter(SeriesGeneral adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cbHorizDate_actionPerformed(e);
  }
}
