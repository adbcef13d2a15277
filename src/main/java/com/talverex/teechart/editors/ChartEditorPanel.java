/*
 * Builds the chart editor's left-hand tree of sections and swaps the matching editor page into the
 * right side of a split pane whenever the tree selection changes. The node tree is created in a
 * field initializer, setChart rebuilds the Series and Tools children from the chart, and the
 * selection adapter routes every change to jTree1_valueChanged, which builds a fresh editor for
 * the chosen node and hands it to addPanel. The series list and tools pages register this panel as
 * their listener only when their section node is chosen.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.editors.export.ExportPanel;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.tools.Tool;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * 
 * This class builds a panel with a Tree list of all Chart subeditors (Paging, Series, Legend, etc).
 * It's used in ChartEditor.
 * It implements the tool and series listener interfaces so additions and removals made in those
 * editors are mirrored as tree nodes.
 * 
 */
public class ChartEditorPanel extends JPanel implements ToolsEditor.ToolListener, SeriesEditor.SeriesListener {
	private Chart chart;
	private JSplitPane jSplitPane1 = new JSplitPane();
	
	/**
	 * treeModel() runs during field initialization and assigns the node fields below; they carry
	 * no initializers of their own, so adding one such as = null would wipe the nodes after the
	 * tree is built.
	 */
	JTree jTree1 = new JTree(treeModel());
	private JScrollPane jScrollPane1 = new JScrollPane();
	private JPanel jPanel = new JPanel();
	private DefaultMutableTreeNode chartNode;
	DefaultMutableTreeNode seriesNode;
	private DefaultMutableTreeNode generalNode;
	private DefaultMutableTreeNode aspectNode;
	private DefaultMutableTreeNode axesNode;
	private DefaultMutableTreeNode wallsNode;
	private DefaultMutableTreeNode printNode;
	private DefaultMutableTreeNode pagingNode;
	private DefaultMutableTreeNode titlesNode;
	private DefaultMutableTreeNode legendNode;
	private DefaultMutableTreeNode dataNode;
	private DefaultMutableTreeNode panelNode;
	private DefaultMutableTreeNode toolsNode;
	private DefaultMutableTreeNode themesNode;
	private DefaultMutableTreeNode exportNode;
	
	/**
	 * Tree node labelled with the series' title or name; the lookup loops and jTree1_valueChanged
	 * match series by identity through it.
	 */
	private static final class SeriesTreeNode extends DefaultMutableTreeNode {
		private Series series;
		private final ChartEditorPanel panel;
		
	    public SeriesTreeNode(ChartEditorPanel aParent, Series aSeries) {
	        super(aSeries.titleOrName());
	        panel=aParent;
	        series=aSeries;
	    }
	}
	
	private static final class ToolTreeNode extends DefaultMutableTreeNode {
		Tool tool;
		private final ChartEditorPanel panel;
		
	    public ToolTreeNode(ChartEditorPanel aParent, Tool aTool) {
	        super(aTool.getDescription());
	        panel=aParent;
	        tool=aTool;
	    }
	}
	
	
	/**
	 * this() builds and lays out the tree first; resetTexts then reapplies every section label,
	 * turning the 3D node's label into Aspect.
	 */
	public ChartEditorPanel(Chart aChart) {
		this();
		setChart(aChart);
		resetTexts();
	}
	
	/**
	 * Rebuilds the Series children in the chart's series order, the order the series list's
	 * double-click handler relies on; a null chart leaves the node empty.
	 */
	private void addSeries() {
		seriesNode.removeAllChildren();

		if (chart!=null)
			for (int t=0; t < chart.getSeriesCount(); t++) 
				seriesNode.add(new SeriesTreeNode(this, chart.getSeries(t)));

	}

	/**
	 * Same rebuild for Tools; with a null chart the node stays empty.
	 */
	private void addTools() {
		toolsNode.removeAllChildren();

		if (chart!=null)
			for (int t=0; t < chart.getTools().size(); t++) 
				toolsNode.add(new ToolTreeNode(this, chart.getTool(t)));

	}
	
	private void prepareTree() {
		jTree1.setRootVisible(false);
		// Expanded while the root is hidden so the Chart section's sub-pages are listed at start.
		jTree1.expandPath(new TreePath(chartNode.getPath()));
		jTree1.setSelectionPath(new TreePath(seriesNode.getPath()));
		DefaultTreeSelectionModel dtsm = new DefaultTreeSelectionModel();
		dtsm.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
		// The new model starts empty, so the selection made just above is dropped; the listener
		// added in jbInit still fires because JTree relays events from whichever selection model
		// it holds.
		jTree1.setSelectionModel(dtsm);

		jTree1.setCellRenderer(new TreeRenderer());
		// Records a previous divider position only; the divider stays at the 96 set in jbInit.
		jSplitPane1.setLastDividerLocation( 120);
	}

	public void setChart(Chart aChart) {
		chart=aChart;
		addSeries();
		addTools();
		// With the root hidden, row 0 is the Series node; selecting it fires jTree1_valueChanged,
		// which shows the series list page for the new chart.
		jTree1.setSelectionRow(0);
	}

    public ChartEditorPanel() {
    	this((JFrame)null);
    }

    /**
     * Layout errors in jbInit are printed and construction continues with prepareTree.
     */
    public ChartEditorPanel(JFrame parent) {
    	super(true);
    	try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		prepareTree();
    }

	private BorderLayout borderLayout2 = new BorderLayout();
	private Border border1 = BorderFactory.createEmptyBorder();
	private BorderLayout borderLayout4 = new BorderLayout();
	
	/**
	 * Fixed section order under a hidden root: Series, Chart (General, Axis, Titles, Legend,
	 * Panel, Paging, Walls, 3D), Data, Tools, Export, Print, Themes; each node's identity is what
	 * jTree1_valueChanged compares against.
	 */
	private TreeModel treeModel() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();

		seriesNode = new DefaultMutableTreeNode(Language.getString("Series")); // $NON-NLS-1$
		root.add(seriesNode);

		chartNode = new DefaultMutableTreeNode(Language.getString("Chart")); // $NON-NLS-1$

		generalNode = new DefaultMutableTreeNode(Language.getString("General")); // $NON-NLS-1$
		chartNode.add(generalNode);

		axesNode = new DefaultMutableTreeNode(Language.getString("Axis")); // $NON-NLS-1$
		chartNode.add(axesNode);

		titlesNode = new DefaultMutableTreeNode(Language.getString("Titles")); // $NON-NLS-1$
		chartNode.add(titlesNode);

		legendNode = new DefaultMutableTreeNode(Language.getString("Legend")); // $NON-NLS-1$
		chartNode.add(legendNode);

		panelNode = new DefaultMutableTreeNode(Language.getString("Panel")); // $NON-NLS-1$
		chartNode.add(panelNode);

		pagingNode = new DefaultMutableTreeNode(Language.getString("Paging")); // $NON-NLS-1$
		chartNode.add(pagingNode);

		wallsNode = new DefaultMutableTreeNode(Language.getString("Walls")); // $NON-NLS-1$
		chartNode.add(wallsNode);

		aspectNode = new DefaultMutableTreeNode(Language.getString("3D")); // $NON-NLS-1$
		chartNode.add(aspectNode);

		root.add(chartNode);

		dataNode = new DefaultMutableTreeNode(Language.getString("Data")); // $NON-NLS-1$
		root.add(dataNode);

		toolsNode = new DefaultMutableTreeNode(Language.getString("Tools")); // $NON-NLS-1$
		root.add(toolsNode);
		
		exportNode = new DefaultMutableTreeNode(Language.getString("Export")); // $NON-NLS-1$
		root.add(exportNode);

		printNode = new DefaultMutableTreeNode(Language.getString("Print")); // $NON-NLS-1$
		root.add(printNode);

		themesNode = new DefaultMutableTreeNode(Language.getString("Themes")); // $NON-NLS-1$
		root.add(themesNode);
		
		return new DefaultTreeModel(root);
	}
	//Component initialization
	private void jbInit() throws Exception  {
		this.setSize(500, 350);

		// Every selection change is routed to jTree1_valueChanged through this adapter.
		jTree1.addTreeSelectionListener(new ChartEditor_jTree1_treeSelectionAdapter(this));
		jPanel.setLayout(borderLayout2);

		jScrollPane1.setBorder(border1);
		this.setLayout( borderLayout4 );
		jSplitPane1.add(jScrollPane1, JSplitPane.LEFT);
		jScrollPane1.getViewport().add(jTree1, null);
		jSplitPane1.add(jPanel, JSplitPane.RIGHT);
		this.add(jSplitPane1, BorderLayout.CENTER);
		jSplitPane1.setDividerLocation(96);
	}

	/**
	 * Swaps the right-hand page only when aPanel is not already the one shown; as every caller
	 * passes a newly built editor, the page is replaced on each call.
	 */
	private void addPanel(JPanel aPanel) {
		if ((jPanel.getComponentCount() == 0 ) || (jPanel.getComponent(0)!=aPanel)) {
			jPanel.removeAll();
			jPanel.add(aPanel);
			resetTexts();
			aPanel.setVisible(true);
			// Hiding and showing the host makes Swing lay it out and repaint it with the new page.
			jPanel.setVisible(false);
			jPanel.setVisible(true);
		}
			
	}
	
	private void resetTexts() {
		chartNode.setUserObject(Language.getString("Chart")); // $NON-NLS-1$
		seriesNode.setUserObject(Language.getString("Series")); // $NON-NLS-1$

		generalNode.setUserObject(Language.getString("General")); // $NON-NLS-1$
		aspectNode.setUserObject(Language.getString("Aspect")); // $NON-NLS-1$
		axesNode.setUserObject(Language.getString("Axis")); // $NON-NLS-1$
		wallsNode.setUserObject(Language.getString("Walls")); // $NON-NLS-1$
		printNode.setUserObject(Language.getString("Print")); // $NON-NLS-1$
		pagingNode.setUserObject(Language.getString("Paging")); // $NON-NLS-1$
		titlesNode.setUserObject(Language.getString("Titles")); // $NON-NLS-1$
		legendNode.setUserObject(Language.getString("Legend")); // $NON-NLS-1$
		dataNode.setUserObject(Language.getString("Data")); // $NON-NLS-1$
		panelNode.setUserObject(Language.getString("Panel")); // $NON-NLS-1$
		toolsNode.setUserObject(Language.getString("Tools")); // $NON-NLS-1$
		themesNode.setUserObject(Language.getString("Themes")); // $NON-NLS-1$
		exportNode.setUserObject(Language.getString("Export")); // $NON-NLS-1$
	}

	/**
	 * Nodes are changed directly rather than through the tree model, so updateUI() is what makes
	 * the tree redraw them.
	 */
	public void toolAdded(Tool tool) {
		toolsNode.add(new ToolTreeNode(this, tool));
		jTree1.updateUI();
	}

	/**
	 * Removes only the first node whose tool is the same object; an unknown tool changes nothing.
	 * The cast holds because toolsNode only ever receives ToolTreeNode children.
	 */
	public void toolRemoved(Tool tool) {
		for ( int t= 0;t<toolsNode.getChildCount(); t++ ) {
			if (((ToolTreeNode)toolsNode.getChildAt(t)).tool==tool) {
				toolsNode.remove(t);
				jTree1.updateUI();
				break;
			}
		}
	}

	public void seriesAdded(Series series) {
		seriesNode.add(new SeriesTreeNode(this, series));
		jTree1.updateUI();
	}

	/**
	 * Same identity match as toolRemoved, over the Series node.
	 */
	public void seriesRemoved(Series series) {
		for ( int t= 0;t<seriesNode.getChildCount(); t++ ) {
			if (((SeriesTreeNode)seriesNode.getChildAt(t)).series==series) {
				seriesNode.remove(t);
				jTree1.updateUI();
				break;
			}
		}
	}

	public void selectAxes() {
		addPanel(new AxesEditor(chart));
	}

	public void selectAxis(Axis axis) {
		AxesEditor aed = new AxesEditor(chart);
		aed.setAxis(axis);
		addPanel(aed);
	}

	public void selectLegend() {
		addPanel(new LegendEditor(chart));
	}

	/**
	 * In single-selection mode addSelectionPath replaces the current selection, firing
	 * jTree1_valueChanged to show a SeriesGeneral page; a series without a node leaves the page
	 * unchanged.
	 */
	public void selectSeries(Series series) {
		for ( int t= 0;t<seriesNode.getChildCount(); t++ ) {
			if (((SeriesTreeNode)seriesNode.getChildAt(t)).series==series) {
				jTree1.expandPath(new TreePath(seriesNode.getPath()));
				jTree1.addSelectionPath(new TreePath(((DefaultMutableTreeNode)seriesNode.getChildAt(t)).getPath()));
				break;
			}
		}
	}

	/**
	 * Same lookup for tools, ending on a ToolsEditor page for that tool.
	 */
	public void selectTool(Tool tool) {
		for ( int t= 0;t<toolsNode.getChildCount(); t++ ) {
			if (((ToolTreeNode)toolsNode.getChildAt(t)).tool==tool) {
				jTree1.expandPath(new TreePath(toolsNode.getPath()));
				jTree1.addSelectionPath(new TreePath(((DefaultMutableTreeNode)toolsNode.getChildAt(t)).getPath()));
				break;
			}
		}
	}

	/**
	 * Requires a page to be shown; on an empty host getComponent(0) throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Component getActiveComponent()
	{   return jPanel.getComponent(0);
	}
	
	/**
	 * Last list box double-clicked in a series list page, passed to every later SeriesGeneral
	 * page; null until the first such double-click.
	 */
	ChartListBox tmpChartListBox;
	
	public void jTree1_valueChanged(TreeSelectionEvent e) {
		// node is null when the selection is cleared; null matches no branch below, so the current
		// page stays.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTree1.getLastSelectedPathComponent();
		// test for editor type !
		if (node instanceof SeriesTreeNode) {
			addPanel(new SeriesGeneral(((SeriesTreeNode)node).series, tmpChartListBox));
		} else if (node instanceof ToolTreeNode) {
			addPanel(new ToolsEditor(chart, ((ToolTreeNode)node).tool));
		} else if (node == seriesNode) {
			SeriesEditor se=new SeriesEditor(chart);
			se.addSeriesListener(this);
			// A double-click in the series list selects the matching series node, which swaps in
			// its SeriesGeneral page; the list index is used as the child index, so both must list
			// the chart's series in the same order.
			se.lbSeries.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent me) {
					if (me.getClickCount() == 2) {
						tmpChartListBox = (ChartListBox)me.getSource();
						if (tmpChartListBox.getSelectedIndex() != -1) {
							jTree1.expandPath(new TreePath(seriesNode.getPath()));
							jTree1.addSelectionPath(new TreePath(((DefaultMutableTreeNode)seriesNode.getChildAt(tmpChartListBox.getSelectedIndex())).getPath()));
						}
					}
				}
			});
			
			addPanel(se);
		} else if (node == generalNode) {
			addPanel(new GeneralEditor(chart));
		} else if (node == aspectNode) {
			addPanel(new AspectEditor(chart));
		} else if (node == wallsNode) {
			addPanel(new WallsEditor(chart));
		} else if (node == axesNode) {
			addPanel(new AxesEditor(chart));
		} else if (node == pagingNode) {
			addPanel(new PagingEditor(chart));
		} else if (node == printNode) {
			addPanel(new PreviewFrame(chart, this));
		} else if (node == legendNode) {			
			addPanel(new LegendEditor(chart));
		} else if (node == dataNode) {
			addPanel(new DataEditor(chart));	
		} else if (node == panelNode) {
			addPanel(new PanelEditor(chart));
		} else if (node == toolsNode) {
			// Only editors opened from the Tools node itself notify this panel of added or removed
			// tools.
			ToolsEditor te=new ToolsEditor(chart);
			te.addToolListener(this);
			addPanel(te);
		} else if (node == themesNode) {
			addPanel(new ThemesEditor(chart));
		} else if (node == titlesNode) {
			addPanel(new TitleEditor(chart));			
		} else if (node == exportNode) {
			addPanel(new ExportPanel(chart));			
		}

	}
}
