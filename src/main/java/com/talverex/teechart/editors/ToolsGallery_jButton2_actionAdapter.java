package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each click of the gallery's Cancel button to ToolsGallery.jButton2_actionPerformed on
 * the dialog given to the constructor, passing the event unchanged.
 */
final class ToolsGallery_jButton2_actionAdapter implements ActionListener
{

  private ToolsGallery adaptee;

  ToolsGallery_jButton2_actionAdapter( ToolsGallery adaptee )
  {
    this.adaptee=adaptee;
  }

  public void actionPerformed( final ActionEvent e )
  {
    adaptee.jButton2_actionPerformed( e );
  }
}
