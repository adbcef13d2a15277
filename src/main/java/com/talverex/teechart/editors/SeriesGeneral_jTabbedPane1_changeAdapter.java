/*
 * Forwards tab change events to SeriesGeneral.jTabbedPane1_stateChanged on the stored editor, and
 * the event object reaches the editor unchanged.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SeriesGeneral_jTabbedPane1_changeAdapter implements ChangeListener
{
 private SeriesGeneral adaptee;
 SeriesGeneral_jTabbedPane1_changeAdapter(SeriesGeneral adaptee)
 {
  this.adaptee = adaptee;
 }
 public void stateChanged(ChangeEvent e)
 {
  adaptee.jTabbedPane1_stateChanged(e);
 }
}
