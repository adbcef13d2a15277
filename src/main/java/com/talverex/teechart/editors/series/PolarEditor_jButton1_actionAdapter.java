/*
 * Forwards each action event from the font button to PolarEditor.bFont_actionPerformed on the
 * editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolarEditor_jButton1_actionAdapter implements ActionListener {
  private PolarEditor adaptee;

  PolarEditor_jButton1_actionAdapter(PolarEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.bFont_actionPerformed(e);
  }
}
