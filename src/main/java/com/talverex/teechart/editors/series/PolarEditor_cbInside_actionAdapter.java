/*
 * Forwards each action event from the inside-labels check box to
 * PolarEditor.cbInside_actionPerformed on the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolarEditor_cbInside_actionAdapter implements ActionListener {
  private PolarEditor adaptee;

  PolarEditor_cbInside_actionAdapter(PolarEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cbInside_actionPerformed(e);
  }
}
