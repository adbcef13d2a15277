/*
 * Relays vertical spinner changes to ShadowEditor.spVert_stateChanged, which casts the spinner
 * value to Integer and writes it into the shadow's height.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ShadowEditor_spVert_changeAdapter implements ChangeListener
{
 private ShadowEditor adaptee;
 ShadowEditor_spVert_changeAdapter(ShadowEditor adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.spVert_stateChanged(e);
 }
}
