/*
 * Forwards each click of the editor's Add button to ToolsEditor.bAdd_actionPerformed on the editor
 * given to the constructor, passing the event unchanged.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolsEditor_bAdd_actionAdapter implements ActionListener
{

  private ToolsEditor adaptee;

  ToolsEditor_bAdd_actionAdapter( ToolsEditor adaptee )
  {
    this.adaptee=adaptee;
  }

  public void actionPerformed( final ActionEvent e )
  {
    adaptee.bAdd_actionPerformed( e );
  }
}
