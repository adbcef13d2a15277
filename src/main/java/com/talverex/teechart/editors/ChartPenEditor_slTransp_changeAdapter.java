/*
 * Forwards each change event from the transparency slider to ChartPenEditor.slTransp_stateChanged
 * on the dialog it was built with.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChartPenEditor_slTransp_changeAdapter implements ChangeListener
{
  private ChartPenEditor adaptee;

  ChartPenEditor_slTransp_changeAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e)
  {
    adaptee.slTransp_stateChanged(e);
  }
}
