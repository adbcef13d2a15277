/*
 * Relays change events to SeriesGeneral.spDepth_stateChanged on the editor captured at
 * construction, and does no processing of its own.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SeriesGeneral_spDepth_changeAdapter implements ChangeListener
{
 private SeriesGeneral adaptee;
 SeriesGeneral_spDepth_changeAdapter(SeriesGeneral adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.spDepth_stateChanged(e);
 }
}
