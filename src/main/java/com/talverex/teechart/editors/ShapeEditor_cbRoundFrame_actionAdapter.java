/*
 * Forwards round-frame checkbox actions to ShapeEditor, which sets the shape style to
 * ROUNDRECTANGLE when checked and to RECTANGLE when cleared.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShapeEditor_cbRoundFrame_actionAdapter implements ActionListener
{
 private ShapeEditor adaptee;
 ShapeEditor_cbRoundFrame_actionAdapter(ShapeEditor adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
  adaptee.cbRoundFrame_actionPerformed(e);
 }
}
