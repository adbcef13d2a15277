package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards each change of the gallery's selected tab to ToolsGallery.jTabbedPane1_stateChanged on
 * the dialog given to the constructor, passing the event unchanged.
 */
final class ToolsGallery_jTabbedPane1_changeAdapter implements ChangeListener
{

  private ToolsGallery adaptee;

  ToolsGallery_jTabbedPane1_changeAdapter( ToolsGallery adaptee )
  {
    this.adaptee=adaptee;
  }

  public void stateChanged( final ChangeEvent e )
  {
    adaptee.jTabbedPane1_stateChanged( e );
  }
}
