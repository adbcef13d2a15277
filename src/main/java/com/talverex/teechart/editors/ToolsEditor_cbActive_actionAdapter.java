/*
 * Forwards each toggle of the editor's Active check box to ToolsEditor.cbActive_actionPerformed on
 * the editor given to the constructor, passing the event unchanged.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolsEditor_cbActive_actionAdapter implements ActionListener
{

  private ToolsEditor adaptee;

  ToolsEditor_cbActive_actionAdapter( ToolsEditor adaptee )
  {
    this.adaptee=adaptee;
  }

  public void actionPerformed( final ActionEvent e )
  {
    adaptee.cbActive_actionPerformed( e );
  }
}
