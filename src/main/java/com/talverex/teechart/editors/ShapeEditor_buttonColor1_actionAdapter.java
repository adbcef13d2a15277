/*
 * Routes color button actions to ShapeEditor.buttonColor1_actionPerformed, which copies the
 * button's current color onto the TextShape being edited.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShapeEditor_buttonColor1_actionAdapter implements ActionListener
{
 private ShapeEditor adaptee;
 ShapeEditor_buttonColor1_actionAdapter(ShapeEditor adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
  adaptee.buttonColor1_actionPerformed(e);
 }
}
