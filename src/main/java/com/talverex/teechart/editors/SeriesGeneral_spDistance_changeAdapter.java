/*
 * Hands each change event to spDistance_stateChanged of the SeriesGeneral editor stored at
 * construction, and that reference never changes afterwards.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SeriesGeneral_spDistance_changeAdapter implements ChangeListener
{
 private SeriesGeneral adaptee;
 SeriesGeneral_spDistance_changeAdapter(SeriesGeneral adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.spDistance_stateChanged(e);
 }
}
