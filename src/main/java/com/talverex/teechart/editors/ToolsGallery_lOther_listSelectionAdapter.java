package com.talverex.teechart.editors;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards each selection change in the gallery's Other list to ToolsGallery.lOther_valueChanged
 * on the dialog given to the constructor, passing the event unchanged.
 */
final class ToolsGallery_lOther_listSelectionAdapter implements ListSelectionListener
{

  private ToolsGallery adaptee;

  ToolsGallery_lOther_listSelectionAdapter( ToolsGallery adaptee )
  {
    this.adaptee=adaptee;
  }

  public void valueChanged( final ListSelectionEvent e )
  {
    adaptee.lOther_valueChanged( e );
  }
}
