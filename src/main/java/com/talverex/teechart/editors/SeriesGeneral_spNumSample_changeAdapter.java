/*
 * Relays change events to spNumSample_stateChanged of the SeriesGeneral instance given at
 * construction, and keeps no filtering or state of its own.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SeriesGeneral_spNumSample_changeAdapter implements ChangeListener
{
 private SeriesGeneral adaptee;
 SeriesGeneral_spNumSample_changeAdapter(SeriesGeneral adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.spNumSample_stateChanged(e);
 }
}
