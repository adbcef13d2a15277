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

  /**
   * Looked up once on first construction and shared by later instances.
   */
  static Class treeRendererClass = null;

  public TreeRenderer()
  {
    if ( treeRendererClass == null)
      treeRendererClass = loadClass("com.talverex.teechart.editors.TreeRenderer");

    // The image path is resolved relative to the TreeRenderer class.
    ImageIcon image=new ImageIcon( treeRendererClass.getResource( Language.getString("images_treeleaf_png") ) );

    // image background colour to be made transparent
    final Color magic = new Color( 234, 238, 255 );

    setLeafIcon( new ImageIcon( Utils.makeTransparent( image.getImage(), magic ) ) );
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so callers
   * need no catch.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch ( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError (e.getMessage());
    }
  }
}
