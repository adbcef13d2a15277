/*
 * Forwards each action event from the color-each check box to PointsEditor.cbEach_actionPerformed
 * on the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PointsEditor_cbEach_actionAdapter implements ActionListener {
  private PointsEditor adaptee;

  PointsEditor_cbEach_actionAdapter(PointsEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cbEach_actionPerformed(e);
  }
}
