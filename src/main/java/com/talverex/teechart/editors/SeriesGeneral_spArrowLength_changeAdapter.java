/*
 * Passes each change event from the spArrowLength control to
 * SeriesGeneral.spArrowLength_stateChanged on the editor given to the constructor, unchanged.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SeriesGeneral_spArrowLength_changeAdapter implements ChangeListener
{
 private SeriesGeneral adaptee;
 SeriesGeneral_spArrowLength_changeAdapter(SeriesGeneral adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.spArrowLength_stateChanged(e);
 }
}
