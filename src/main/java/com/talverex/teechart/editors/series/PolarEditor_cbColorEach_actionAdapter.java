/*
 * Forwards each action event from the color-each check box to
 * PolarEditor.cbColorEach_actionPerformed on the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolarEditor_cbColorEach_actionAdapter implements ActionListener {
  private PolarEditor adaptee;

  PolarEditor_cbColorEach_actionAdapter(PolarEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cbColorEach_actionPerformed(e);
  }
}
