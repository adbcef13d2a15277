/*
 * Forwards each action event from the editor's color button to PointsEditor.bColor_actionPerformed
 * on the editor it was built with.
 */
package com.talverex.teechart.editors.series;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PointsEditor_bColor_actionAdapter implements ActionListener {
  private PointsEditor adaptee;

  PointsEditor_bColor_actionAdapter(PointsEditor adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.bColor_actionPerformed(e);
  }
}
