/*
 * Forwards change events to spArrowSize_stateChanged on the SeriesGeneral instance passed in at
 * construction, and does not inspect the event here.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SeriesGeneral_spArrowSize_changeAdapter implements ChangeListener
{
 private SeriesGeneral adaptee;
 SeriesGeneral_spArrowSize_changeAdapter(SeriesGeneral adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.spArrowSize_stateChanged(e);
 }
}
