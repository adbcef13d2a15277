/*
 * Forwards change events to SeriesGeneral.spEvery_stateChanged on the editor supplied to the
 * constructor, passing the event object through unchanged.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SeriesGeneral_spEvery_changeAdapter implements ChangeListener
{
 private SeriesGeneral adaptee;
 SeriesGeneral_spEvery_changeAdapter(SeriesGeneral adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.spEvery_stateChanged(e);
 }
}
