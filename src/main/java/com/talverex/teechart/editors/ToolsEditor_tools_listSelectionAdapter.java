/*
 * Forwards each selection change in the editor's tool list to ToolsEditor.tools_valueChanged on
 * the editor given to the constructor, which shows the selected tool's editor panel.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ToolsEditor_tools_listSelectionAdapter implements ListSelectionListener
{

  private ToolsEditor adaptee;

  ToolsEditor_tools_listSelectionAdapter( ToolsEditor adaptee )
  {
    this.adaptee=adaptee;
  }

  public void valueChanged( final ListSelectionEvent e )
  {
    adaptee.tools_valueChanged( e );
  }
}
