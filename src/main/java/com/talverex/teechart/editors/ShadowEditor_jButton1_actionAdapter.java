/*
 * Routes button clicks to ShadowEditor.jButton1_actionPerformed, which opens BrushEditor on the
 * shadow's brush, so refreshControls must run first.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShadowEditor_jButton1_actionAdapter implements ActionListener
{
 private ShadowEditor adaptee;
 ShadowEditor_jButton1_actionAdapter(ShadowEditor adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
  adaptee.jButton1_actionPerformed(e);
 }
}
