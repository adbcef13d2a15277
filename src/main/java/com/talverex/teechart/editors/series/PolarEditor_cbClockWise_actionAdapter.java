/*
 * Forwards each action event from the clockwise check box to
 * PolarEditor.cbClockWise_actionPerformed on the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolarEditor_cbClockWise_actionAdapter implements ActionListener {
  private PolarEditor adaptee;

  PolarEditor_cbClockWise_actionAdapter(PolarEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cbClockWise_actionPerformed(e);
  }
}
