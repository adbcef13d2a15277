/*
 * Forwards action events to jButton3_actionPerformed of the SeriesGeneral editor stored at
 * construction, and keeps no state beyond that one reference.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_jButton3_actionAdapter implements ActionListener {
  private SeriesGeneral adaptee;
  SeriesGeneral_jButton3_actionAdapter(SeriesGeneral adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton3_actionPerformed(e);
  }
}
