/*
 * Relays slider change events to slAngle_stateChanged of the SeriesGeneral editor held since
 * construction, and adds no filtering or state.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SeriesGeneral_slAngle_changeAdapter implements ChangeListener
{
 private SeriesGeneral adaptee;
 SeriesGeneral_slAngle_changeAdapter(SeriesGeneral adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.slAngle_stateChanged(e);
 }
}
