/*
 * Calls the Cancel button's handler with a null event when the window is closing, so that handler
 * must not read its event argument.
 */
package com.talverex.teechart.editors;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the window's close box to ChartPenEditor.cancelButton_actionPerformed, so closing the
 * dialog that way cancels it.
 */
final class ChartPenEditor_this_windowAdapter extends WindowAdapter
{
  private ChartPenEditor adaptee;

  ChartPenEditor_this_windowAdapter(ChartPenEditor adaptee)
  {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e)
  {
    adaptee.cancelButton_actionPerformed(null);
  }
}
