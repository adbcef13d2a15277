/*
 * Forwards each change event from the width spinner to ChartPenEditor.sWidth_stateChanged on the
 * dialog it was built with.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChartPenEditor_sWidth_changeAdapter
  implements ChangeListener
{
  private ChartPenEditor adaptee;

  ChartPenEditor_sWidth_changeAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e)
  {
    adaptee.sWidth_stateChanged(e);
  }
}
