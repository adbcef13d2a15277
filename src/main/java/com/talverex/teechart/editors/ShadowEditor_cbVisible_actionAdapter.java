/*
 * Forwards checkbox actions to ShadowEditor.cbVisible_actionPerformed, which sets the shadow's
 * visibility from whether the checkbox is selected.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShadowEditor_cbVisible_actionAdapter implements ActionListener
{
 private ShadowEditor adaptee;
 ShadowEditor_cbVisible_actionAdapter(ShadowEditor adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
  adaptee.cbVisible_actionPerformed(e);
 }
}
