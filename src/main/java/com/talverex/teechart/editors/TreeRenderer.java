package com.talverex.teechart.editors;

import com.talverex.teechart.languages.Language;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer that draws leaf items with a transparent leaf icon.
 */
final class TreeRenderer extends DefaultTreeCellRenderer
{

  public TreeRenderer()
  {
    // The image path is resolved relative to the TreeRenderer class.
    ImageIcon image=new ImageIcon( TreeRenderer.class.getResource( Language.getString("images_treeleaf_png") ) );

    // image background colour to be made transparent
    final Color magic = new Color( 234, 238, 255 );

    setLeafIcon( new ImageIcon( Utils.makeTransparent( image.getImage(), magic ) ) );
  }
}
