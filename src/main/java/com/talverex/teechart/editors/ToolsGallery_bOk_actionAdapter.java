package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each click of the gallery's Add button to ToolsGallery.bOk_actionPerformed on the
 * dialog given to the constructor, passing the event unchanged.
 */
final class ToolsGallery_bOk_actionAdapter implements ActionListener
{

  private ToolsGallery adaptee;

  ToolsGallery_bOk_actionAdapter( ToolsGallery adaptee )
  {
    this.adaptee=adaptee;
  }

  public void actionPerformed( final ActionEvent e )
  {
    adaptee.bOk_actionPerformed( e );
  }
}
