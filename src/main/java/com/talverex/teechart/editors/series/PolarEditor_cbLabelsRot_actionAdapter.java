/*
 * Forwards each action event from the rotated-labels check box to
 * PolarEditor.cbLabelsRot_actionPerformed on the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolarEditor_cbLabelsRot_actionAdapter implements ActionListener {
  private PolarEditor adaptee;

  PolarEditor_cbLabelsRot_actionAdapter(PolarEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cbLabelsRot_actionPerformed(e);
  }
}
