/*
 * Forwards each click of the editor's down button to ToolsEditor.bDown_actionPerformed on the
 * editor given to the constructor, passing the event unchanged.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolsEditor_bDown_actionAdapter implements ActionListener
{

  private ToolsEditor adaptee;

  ToolsEditor_bDown_actionAdapter( ToolsEditor adaptee )
  {
    this.adaptee=adaptee;
  }

  public void actionPerformed( final ActionEvent e )
  {
    adaptee.bDown_actionPerformed( e );
  }
}
