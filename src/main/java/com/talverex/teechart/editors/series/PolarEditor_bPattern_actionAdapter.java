/*
 * Forwards each action event from the pattern button to PolarEditor.bPattern_actionPerformed on
 * the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolarEditor_bPattern_actionAdapter implements ActionListener {
  private PolarEditor adaptee;

  PolarEditor_bPattern_actionAdapter(PolarEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.bPattern_actionPerformed(e);
  }
}
