/*
 * Lets the user pick one chart tool type in a modal dialog and returns a new tool of that type
 * attached to a chart. The no-argument constructor creates one sample instance of each registered
 * tool type and sorts them into Series, Axis and Other tabs. Every list selection or tab change
 * runs jTabbedPane1_stateChanged, which enables Add and shows the selected sample's summary. Add
 * or a double-click sets result and disposes the dialog, while Cancel, Escape and closing the
 * window dispose it with result still false. showGallery then builds a fresh instance of the
 * chosen sample's class, or returns null.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.tools.Tool;
import com.talverex.teechart.tools.ToolAxis;
import com.talverex.teechart.tools.ToolSeries;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;

/**
 * Editor to select a tool and add it to the chart
 * <p>
 * This editor shows a list of <b>Chart Tools</b> classes available. By
 * double-clicking one of the items of the list, or pressing the Add button,
 * a new Tool of the selected class is created and added to the chart.
 * </p>
 *
 * <p>
 * To show it: <br>
 * <pre>
 * ToolsGallery.showGallery(null, chart);
 * </pre>
 * </p>
 *
 */
public class ToolsGallery extends JDialog
{
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JButton bOk = new JButton();
    JButton jButton2 = new JButton();
    TitledBorder titledBorder1 = new TitledBorder("");
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JList lSeries = new JList();
    JList lAxis = new JList();
    JList lOther = new JList();
    JScrollPane paneSeries = new JScrollPane();
    JScrollPane paneAxis = new JScrollPane();
    JScrollPane paneOther = new JScrollPane();
    /**
     * Set to true only by Add or a double-click, and read by showGallery after the dialog closes;
     * its default of false makes Cancel, Escape and the close box yield no tool.
     */
    boolean result;
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea summary = new JTextArea();

    public ToolsGallery( final Frame frame, final String title, final boolean modal )
    {
        super( frame, title, modal );
        try
        {
            // Disposing the dialog is what ends the blocking setVisible call in showGallery, so
            // closing the window must dispose it.
            setDefaultCloseOperation( DISPOSE_ON_CLOSE );
            jbInit();
            pack();
        }
        catch( final Exception e )
        {
            e.printStackTrace();
        }
    }

    public ToolsGallery()
    {
        this( new Frame(), Language.getString("ToolsGallery"), false );

        // The models must be set before fillTools, which casts each list's model to
        // DefaultListModel to add the samples.
        lSeries.setModel( new DefaultListModel() );
        lAxis.setModel( new DefaultListModel() );
        lOther.setModel( new DefaultListModel() );

        fillTools();
        lSeries.setCellRenderer( new Renderer() );
        lAxis.setCellRenderer( new Renderer() );
        lOther.setCellRenderer( new Renderer() );

        final MouseAdapter doubleClick = new MouseAdapter()
        {
            // Walks up the parent chain from the clicked list to the enclosing gallery, returning
            // null if the chain ends first.
            private ToolsGallery getGallery( Container c )
            {
                do
                {
                    if ( c instanceof ToolsGallery )
                        return (ToolsGallery) c;

                    c = c.getParent();

                }
                while ( c != null );
                return null;
            }

            public void mouseClicked( final MouseEvent e )
            {
                // A double-click accepts the current selection, the same as pressing Add, and does
                // nothing while the list has no selected row.
                if ( e.getClickCount() == 2 && ((JList) e.getSource()).getSelectedIndex() != -1 )
                {
                    final JList list = (JList) e.getSource();
                    final ToolsGallery f = getGallery( list );
                    f.result = true;
                    f.dispose();
                }
            }
        };

        lSeries.addMouseListener( doubleClick );
        lAxis.addMouseListener( doubleClick );
        lOther.addMouseListener( doubleClick );

        // The Escape binding works while focus is anywhere in the dialog, and its input-map key
        // must match the action-map key used below.
        getRootPane().getInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(
            KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ), Language.getString("escape") );

        getRootPane().getActionMap().put( Language.getString("escape"), new AbstractAction()
        {
            public void actionPerformed( final ActionEvent e )
            {
                // Escape acts like Cancel: the dialog is disposed without setting result.
                jButton2_actionPerformed( null );
            }
        } );

        // This size replaces the one pack chose in the delegated constructor.
        setSize( 250, 400 );
    }

  /**
   * Because the dialog is modal, setVisible blocks until it is disposed. The listed sample is
   * never returned: a new instance of its class is created, so each call yields a separate tool.
   */
  public static Tool showGallery(final Container parent, final IBaseChart chart)
  {
    final ToolsGallery f=new ToolsGallery();
    f.setTitle(Language.getString("Chart_Tools_Gallery"));
    f.setModal( true );
    f.setLocationRelativeTo( parent );
    f.setVisible( true );
    // The hidden owner frame the gallery made is released with it.
    f.getOwner().dispose();

    Tool customTool=null;

    if ( f.result )
    {
      // Add is enabled, and a double-click acts, only while a list has a selected row, so result
      // being true implies a chosen sample here.
      final Class tClass=f.getCurrentTool().getClass();

      try
      {
        // If either exception below is thrown, customTool stays null and the caller gets null, the
        // same as after Cancel.
        customTool=(Tool)tClass.newInstance();
        customTool.setChart( chart );
      }
      catch ( final IllegalAccessException e )
      {
        //it cannot access the no-arg constructor
      }
      catch ( final InstantiationException e )
      {
        //it cannot instantiate the class
      }
    }

    return customTool;
  }

  private Tool getCurrentTool()
  {
        return (Tool)getList().getSelectedValue();
  }

  private JList getList()
  {
        // Relies on each tab being a scroll pane whose viewport's first child is one of the three
        // lists, as jbInit builds them.
        return (JList)((JScrollPane)jTabbedPane1.getSelectedComponent()).getViewport().getComponent( 0 );
    }

  /**
   * Creates one instance of each tool type in toolTypesOf and sorts it into the Series, Axis or
   * Other tab by type. Classes that cannot be instantiated are left out.
   */
  private void fillTools()
  {
        // A class that extends both ToolSeries and ToolAxis goes to the Series tab, because
        // ToolSeries is tested first.
        for (int t = 0; t < com.talverex.teechart.misc.Utils.TOOLTYPESCOUNT; t++)
        {
            Tool tool = null;

            try
            {
                tool = (Tool) com.talverex.teechart.misc.Utils.toolTypesOf[t].newInstance();
            }
            catch (final IllegalAccessException e)
            {
                //it cannot access the no-arg constructor
            }
            catch (final InstantiationException e)
            {
                //it cannot instantiate the class
            }

            if( tool != null )
            {
                JList list;

                if ( tool instanceof ToolSeries )
                    list = lSeries;
                else
                if ( tool instanceof ToolAxis )
                    list = lAxis;
                else
                    list = lOther;

                ((DefaultListModel)list.getModel()).addElement( tool );
            }
        }


    // Add stays disabled until a row is selected, since no list starts with a selection.
    bOk.setEnabled( false );
  }
  private void jbInit() throws Exception
  {
    panel1.setLayout(borderLayout1);
    // The bottom strip, 84 pixels high, holds the summary text above the Add and Cancel buttons;
    // the tabs fill the rest.
    jPanel1.setPreferredSize(new Dimension(10, 84));
    jPanel1.setLayout(borderLayout2);

    bOk.setMnemonic(Language.getString("A15").charAt(0));
    bOk.setSelected(true);
    bOk.setText(Language.getString("Add"));
    bOk.addActionListener(new ToolsGallery_bOk_actionAdapter(this));
    jButton2.setText(Language.getString("Cancel"));
    jButton2.addActionListener(new ToolsGallery_jButton2_actionAdapter(this));

    jTabbedPane1.addChangeListener(new ToolsGallery_jTabbedPane1_changeAdapter(this));
    lSeries.addListSelectionListener(new ToolsGallery_lSeries_listSelectionAdapter(this));
    lAxis.addListSelectionListener(new ToolsGallery_lAxis_listSelectionAdapter(this));
    lOther.addListSelectionListener(new ToolsGallery_lOther_listSelectionAdapter(this));

    jPanel2.setMinimumSize(new Dimension(135, 38));
    jPanel2.setPreferredSize(new Dimension(135, 38));
    summary.setFont(new Font(Language.getString("Tahoma"), Font.PLAIN, 11));
    summary.setToolTipText("");
    summary.setLineWrap(true);
    summary.setWrapStyleWord(true);
    // With no horizontal scroll bar and word wrapping on, a long summary flows downward and
    // scrolls vertically.
    jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    this.getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.SOUTH);
    jPanel2.add(bOk, null);
    jPanel2.add(jButton2, null);
    panel1.add(jTabbedPane1, BorderLayout.CENTER);
    // Putting each list directly in a viewport is what getList depends on.
    paneSeries.getViewport().add(lSeries, BorderLayout.CENTER);
    paneAxis.getViewport().add(lAxis, BorderLayout.CENTER);
    paneOther.getViewport().add(lOther, BorderLayout.CENTER);
    jTabbedPane1.add(paneSeries, Language.getString("Series"));
    jTabbedPane1.add(paneAxis, Language.getString("Axis"));
    jTabbedPane1.add(paneOther, Language.getString("Other"));
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(summary, null);
  }

  public void jTabbedPane1_stateChanged( final ChangeEvent e )
  {
    // Each tab's list keeps its own selection, so switching tabs re-evaluates: with a row chosen
    // under Series and none under Axis, moving to Axis disables Add and clears the summary.
    bOk.setEnabled( getList().getSelectedIndex() != -1 );
    final Tool t = getCurrentTool();
    summary.setText( t == null ? "" : t.getSummary() );
  }

  public void bOk_actionPerformed( final ActionEvent e )
  {
    // result must be set before dispose, because dispose lets showGallery continue and read it.
    result = true;
    dispose();
  }

  public void jButton2_actionPerformed( final ActionEvent e )
  {
    dispose();
  }

  public void lSeries_valueChanged( final ListSelectionEvent e )
  {
    // The event is not read; the same refresh runs for whichever list changed, using the visible
    // tab's list.
    jTabbedPane1_stateChanged( null );
  }

  public void lAxis_valueChanged( final ListSelectionEvent e )
  {
    jTabbedPane1_stateChanged( null );
  }

  public void lOther_valueChanged( final ListSelectionEvent e )
  {
    jTabbedPane1_stateChanged( null );
  }
}
