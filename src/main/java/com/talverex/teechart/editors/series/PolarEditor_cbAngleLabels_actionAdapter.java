/*
 * Forwards each action event from the angle-labels check box to
 * PolarEditor.cbAngleLabels_actionPerformed on the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolarEditor_cbAngleLabels_actionAdapter implements ActionListener {
  private PolarEditor adaptee;

  PolarEditor_cbAngleLabels_actionAdapter(PolarEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cbAngleLabels_actionPerformed(e);
  }
}
