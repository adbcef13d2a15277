package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.tools.Tool;
import com.talverex.teechart.tools.ToolsCollection;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.EventListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;

/**
 * 
 * <p>
 * This editor allows the user to modify a whole collection of chart Tools.
 * This editor is made of a ListBox with the chart tools, buttons to add,
 * delete and reorder them, and the editor panel of the selected tool.
 * </p>
 * 
 * <p>
 * You can use this editor in your project. To do it, you should import this 
 * package in the package list:
 * </p>
 * 
 * <pre>
 * import com.talverex.teechart.editors.*;
 * </pre>
 * 
 * <p>To create the tools editor panel for a tools collection: </p>
 * 
 * <pre>
 * new ToolsEditor(ToolsCollection);
 * </pre>
 * 
 */
public class ToolsEditor extends JPanel
{

  JPanel jPanel1 = new JPanel();
  JButton bAdd = new JButton();
  JButton bDelete = new JButton();
  JCheckBox cbActive = new JCheckBox();
  JSplitPane jSplitPane1 = new JSplitPane();
  JList lbTools = new JList();
  private ToolsCollection tools;
  JButton bUp = new JButton();
  JButton bDown = new JButton();
  JPanel toolEditor = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout1 = new BorderLayout();

  /**
   * Moves the selected tool one place toward the front of the collection. The Up button is enabled
   * only while the selected index is above 0.
   */
  public void bUp_actionPerformed(ActionEvent e)
  {
    swap( lbTools.getSelectedIndex(),
      lbTools.getSelectedIndex()-1 );
  }

  public ToolsEditor()
  {
    try
    {
      jbInit();
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }
  }
  public ToolsEditor(Chart c)
  {
    this(c.getTools());
  }
  /**
   * Selects the list row of the tool: its position in the chart's tools.
   */
  public ToolsEditor(Chart c, Tool t)
  {
    this(c);
    lbTools.setSelectedIndex( c.getTools().indexOf(t) );
  }

  /**
   * Rebuilds the list from the collection in collection order, so a list index and a collection
   * index name the same tool, which swap relies on. On an empty collection Delete is disabled and
   * no row is selected. Otherwise the first row is selected.
   */
  private void fillAndSet()
  {
    DefaultListModel model=(DefaultListModel)lbTools.getModel();
    model.clear();
    for ( int t = 0; t < tools.size(); t++ )
      model.addElement(tools.getTool(t));

    bDelete.setEnabled( !model.isEmpty() );

    if ( model.size()>0 )
      lbTools.setSelectedIndex(0);

    enableButtons();
  }
  /**
   * Up needs a row above the selection. Down is enabled while the selected index is below the last
   * row.
   */
  private void enableButtons()
  {
    bUp.setEnabled( lbTools.getSelectedIndex() > 0 );
    bDown.setEnabled( lbTools.getSelectedIndex() <
      lbTools.getModel().getSize()-1 );
  }

  /**
   * The button bar has a null layout, so every control gets its bounds by hand. Each mnemonic is
   * the first character of its localized string.
   */
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel1.setPreferredSize(new Dimension(10, 40));
    jPanel1.setLayout(null);
    bAdd.setBounds(new Rectangle(10, 7, 75, 23));
    bAdd.setMnemonic(Language.getString("A10").charAt(0));
    bAdd.setText(Language.getString("Add"));
    bAdd.addActionListener(new ToolsEditor_bAdd_actionAdapter(this));

    bDelete.setBounds(new Rectangle(99, 7, 75, 23));
    bDelete.setMnemonic(Language.getString("D2").charAt(0));
    bDelete.setText(Language.getString("Delete"));
    bDelete.addActionListener(new ToolsEditor_bDelete_actionAdapter(this));

    cbActive.setEnabled(false);
    cbActive.setMnemonic(Language.getString("C7").charAt(0));
    cbActive.setText(Language.getString("Active"));
    cbActive.setBounds(new Rectangle(193, 6, 81, 23));
    cbActive.addActionListener(new ToolsEditor_cbActive_actionAdapter(this));
    bUp.setBounds(new Rectangle(275, 6, 31, 25));
    bUp.addActionListener(new ToolsEditor_bUp_actionAdapter(this));
    bDown.setBounds(new Rectangle(315, 6, 32, 25));
    bDown.addActionListener(new ToolsEditor_bDown_actionAdapter(this));
    // A new JSplitPane starts with placeholder buttons. The right one is cleared here, and both
    // sides are filled with the list and the editor panel below.
    jSplitPane1.setRightComponent(null);
    lbTools.addListSelectionListener(new ToolsEditor_tools_listSelectionAdapter(this));
    toolEditor.setLayout(borderLayout2);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(bAdd, null);
    jPanel1.add(bDelete, null);
    jPanel1.add(cbActive, null);
    jPanel1.add(bUp, null);
    jPanel1.add(bDown, null);
    this.add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(lbTools, "left");
    jSplitPane1.add(toolEditor, "right");
    jSplitPane1.setDividerLocation(125);
  }

    /**
     * The list model must be a DefaultListModel before fillAndSet runs, because fillAndSet casts
     * the model to that type.
     */
    public ToolsEditor(final ToolsCollection tools)
    {
        this();
        this.tools = tools;
        SeriesEditor.setUpDownIcons(bUp,bDown);

        lbTools.setModel( new DefaultListModel() );
        fillAndSet();
        lbTools.setCellRenderer( new Renderer() );
    }

    public void bDown_actionPerformed( final ActionEvent e )
  {
    swap( lbTools.getSelectedIndex(), lbTools.getSelectedIndex()+1 );
  }

  /**
   * Exchanges two entries in the collection, rebuilds the list, then selects index b so the moved
   * tool stays selected.
   */
  private void swap(final int a, final int b)
  {
    // change list order...

    final Tool t = tools.getTool( a );
    tools.setTool( a, tools.getTool( b ) );
    tools.setTool( b, t );

    fillAndSet();
    lbTools.setSelectedIndex( b );
  }

  private Tool getCurrentTool()
  {
    return (Tool)lbTools.getSelectedValue();
  }

  /**
   * Shows the editor class registered for the selected tool's type, or an empty panel when none is
   * registered. The Active check box follows the tool. The event is never read, so callers may pass
   * null.
   */
  public void tools_valueChanged( final ListSelectionEvent e )
  {
    final Tool tool = getCurrentTool();

    if ( tool != null )
    {
      final int typeIndex = com.talverex.teechart.misc.Utils.toolTypeIndex( tool );

      final Class editorClass=Utils.toolsEditorsOf[typeIndex];

      if ( editorClass == null )
        toolEditor.removeAll();
      else
      {
        BaseToolsEditor form = null;

        try
        {
          form =(BaseToolsEditor) editorClass.newInstance();
        }
        catch (final IllegalAccessException e1)
        {
          //it cannot access the no-arg constructor
        }
        catch (final InstantiationException e1)
        {
          //it cannot instantiate the class
        }

        toolEditor.removeAll();
        toolEditor.add( form, BorderLayout.CENTER );
        form.setTool( tool );
      }

      cbActive.setEnabled(true);
      cbActive.setSelected(tool.getActive());
      enableButtons();
    }
  }

  /**
   * toolRemoved fires before the tool's chart is cleared. toolAdded fires after the gallery has
   * created the tool and set its chart.
   */
  static interface ToolListener extends EventListener
  {
      void toolAdded( final Tool tool );
      void toolRemoved( final Tool tool );
  }

  private ToolListener listener;

  /**
   * Only one listener is held, so a later call replaces the earlier one.
   */
  public synchronized void addToolListener( final ToolListener l )
  {
    listener=l;
  }

  /**
   * After a yes/no confirmation, detaches the selected tool by setting its chart to null. The list
   * is then re-read from the collection.
   */
  public void bDelete_actionPerformed(final ActionEvent e)
  {
    // Captured before fillAndSet, which moves the selection back to row 0.
    final int c=lbTools.getSelectedIndex();

    if ( getCurrentTool() != null )
      if ( Utils.yesNoDelete( getCurrentTool().getDescription() ) )
      {
        if ( listener != null )
          listener.toolRemoved( getCurrentTool() );

        getCurrentTool().setChart( null );
        deleteForm();
        fillAndSet();

        // Example: deleting row 3 selects row 2, while deleting row 0 or 1 selects the last
        // remaining row.
        if ( c > 1 )
          lbTools.setSelectedIndex( c-1 );
        else if ( lbTools.getModel().getSize() > 0 )
          lbTools.setSelectedIndex( lbTools.getModel().getSize()-1 );

        bDelete.setEnabled( lbTools.getSelectedIndex() != -1);
        cbActive.setEnabled( lbTools.getSelectedIndex() != -1);

        if ( lbTools.getSelectedIndex() != -1 )
          tools_valueChanged( null );
      }
  }

  /**
   * Empties the editor panel and refreshes its UI so the removed editor disappears.
   */
  private void deleteForm()
  {
    toolEditor.removeAll();
    toolEditor.updateUI();
  }

  /**
   * The gallery returns null on cancel, and nothing changes then. Otherwise the listener is told
   * and the last row is selected.
   */
  public void bAdd_actionPerformed(final ActionEvent e)
  {
    // create a new tool instance...

    final Tool newTool=ToolsGallery.showGallery( this, tools.chart );

    if ( newTool != null )
    {
      if ( listener != null )
        listener.toolAdded( newTool );

      fillAndSet();
      lbTools.setSelectedIndex(lbTools.getModel().getSize()-1);
    }
  }

  /**
   * The check box is disabled while no tool is selected.
   */
  public void cbActive_actionPerformed(final ActionEvent e)
  {
    getCurrentTool().setActive(cbActive.isSelected());
  }
}
