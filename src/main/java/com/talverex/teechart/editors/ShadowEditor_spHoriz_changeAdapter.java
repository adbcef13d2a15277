/*
 * Forwards horizontal spinner changes to ShadowEditor.spHoriz_stateChanged, which casts the
 * spinner value to Integer and stores it as the shadow's width.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ShadowEditor_spHoriz_changeAdapter implements ChangeListener
{
 private ShadowEditor adaptee;
 ShadowEditor_spHoriz_changeAdapter(ShadowEditor adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.spHoriz_stateChanged(e);
 }
}
