/*
 * Forwards each action event from the stacking combo to PointsEditor.cbStack_actionPerformed on
 * the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PointsEditor_cbStack_actionAdapter implements ActionListener {
  private PointsEditor adaptee;

  PointsEditor_cbStack_actionAdapter(PointsEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cbStack_actionPerformed(e);
  }
}
