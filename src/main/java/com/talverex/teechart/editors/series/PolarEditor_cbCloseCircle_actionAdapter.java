/*
 * Forwards each action event from the close-circle check box to
 * PolarEditor.cbCloseCircle_actionPerformed on the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolarEditor_cbCloseCircle_actionAdapter implements ActionListener {
  private PolarEditor adaptee;

  PolarEditor_cbCloseCircle_actionAdapter(PolarEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cbCloseCircle_actionPerformed(e);
  }
}
