/*
 * Relays checkbox actions to ShapeEditor.cbTransparent_actionPerformed, which sets the shape's
 * transparent flag from whether the checkbox is selected.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShapeEditor_cbTransparent_actionAdapter implements ActionListener
{
 private ShapeEditor adaptee;
 ShapeEditor_cbTransparent_actionAdapter(ShapeEditor adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
  adaptee.cbTransparent_actionPerformed(e);
 }
}
