/*
 * Modal dialog that shows a ChartEditorPanel above a bottom strip holding a single Close button.
 * Every constructor funnels into the owner/chart/name one, which lays out the window, binds ESC
 * and the Close button to dispose, sets the title from the chart name and only then gives the
 * chart to the panel. The static edit helpers build a dialog through createChartEditor, preselect
 * a page in the panel and call setVisible(true) last: because the dialog is modal that call blocks
 * until it closes, so any selection has to happen before it.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.axis.Axes;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.StringFormat;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.tools.Tool;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

public final class ChartEditor extends JDialog {
    /**
     * Built with no chart; the three-argument constructor hands it the chart as its last step.
     */
    private ChartEditorPanel editor=new ChartEditorPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JButton closeButton = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border1 = BorderFactory.createEmptyBorder();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel contentPane;

    public ChartEditor() {
		// The cast picks the JFrame overload, since a bare null would match both the JFrame and
		// the Chart constructors.
		this((JFrame)null);
	}
	public ChartEditor(JFrame owner) {
		this(owner,null);
	}	
	public ChartEditor(Chart aChart) {
		this((JFrame)null,aChart);
	}
    public ChartEditor(JFrame owner, Chart aChart) {
		this(owner,aChart,""); // $NON-NLS-1$
	}
	public ChartEditor(Chart aChart, String chartName) {
		this(null,aChart,chartName);
	}
	public ChartEditor(JFrame owner, Chart aChart, String chartName) {
		super(owner, true);

		// Layout failures are only printed, so the dialog is still built, possibly incomplete.
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		// Add ESC key to exit editor
		getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
			KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0),
			Language.getString("escape")); // $NON-NLS-1$

		// The action key equals the input map key above; with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
		// ESC works from any focused child.
		getRootPane().getActionMap().put(Language.getString("escape"), new AbstractAction() // $NON-NLS-1$
		{
			public void actionPerformed(ActionEvent e) {
				closeButton_actionPerformed(null);
			}
		});
		
		closeButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dispose();
			}
			
		});


		// chartName is substituted into the localized Editing pattern; the shorter constructors
		// pass an empty name.
		setTitle(StringFormat.format(Language.getString("Editing"),chartName)); // $NON-NLS-1$

		// Runs after jbInit because setChart fills the panel's series and tool nodes and selects
		// the first tree row, which puts a page in the panel.
		editor.setChart(aChart);
	}
	
	protected static ChartEditor createChartEditor(Chart aChart, String chartName)
	{   return new ChartEditor(aChart,chartName);
	}
	
	
	public static void editChart(Chart aChart)
	{   editChart(aChart,""); // $NON-NLS-1$
	}	
	
	public static void editChart(Chart aChart, String chartName) {
		createChartEditor(aChart,chartName).setVisible(true);
	}	
	
	/**
	 * Uses the chart's toString() as the name shown in the title.
	 */
	public static void editAxes(Axes axes)
	{   ChartEditor.editAxes(axes,axes.getChart().toString());
	}
	
	public static void editAxes(Axes axes, String chartName)
	{   ChartEditor ce=createChartEditor((Chart)axes.getChart(),chartName);
		// Selection comes before setVisible(true), which does not return until the modal dialog
		// closes.
		ce.getEditor().selectAxes();
		ce.setVisible(true);
	}
	
	public static void editAxis(Axis axis)
	{   ChartEditor.editAxis(axis,axis.getChart().toString());
	}
	
	public static void editAxis(Axis axis, String chartName)
	{   ChartEditor ce=createChartEditor((Chart)axis.getChart(), chartName);
		ce.getEditor().selectAxis(axis);
		ce.setVisible(true);		
	}
	
	public static void editLegend(Chart chart)
	{   ChartEditor.editLegend(chart,chart.toString());
	}
	
	public static void editLegend(Chart chart, String chartName)
	{   ChartEditor ce=createChartEditor(chart,chartName);
		ce.getEditor().selectLegend();
		ce.setVisible(true);
	}
	
	public static void editSeries(Series series)
	{   ChartEditor.editSeries(series,series.getChart().toString());
	}
	
	public static void editSeries(Series series, String chartName)
	{   ChartEditor.editSeries(series,chartName,"");// $NON-NLS-1$
	}
	
	/**
	 * selectSeries selects the series' tree node, which makes the panel show a SeriesGeneral page;
	 * tab then names the page tab to open, and the two-argument form passes an empty string.
	 */
	public static void editSeries(Series series, String chartName, String tab)
	{   ChartEditor ce=createChartEditor((Chart)series.getChart(), chartName);
		ce.getEditor().selectSeries(series);
		
		// Make sure its a SeriesGeneral class..
		
		Component comp=ce.getEditor().getActiveComponent();
		
		// Exact class test: if the series had no node, the page chosen at setup remains, the test
		// fails and tab is ignored.
		if (comp.getClass()==SeriesGeneral.class)
			((SeriesGeneral)comp).setActiveTab(tab);
		
		ce.setVisible(true);
	}
	
	public static void editSeriesDatasource(Series series)
	{   ChartEditor.editSeriesDatasource(series,series.getChart().toString());
	}
	
	/**
	 * Reuses editSeries with the localized Data_Source tab name; editSeriesMarks does the same
	 * with Marks.
	 */
	public static void editSeriesDatasource(Series series, String chartName)
	{   ChartEditor.editSeries(series,chartName,Language.getString("Data_Source"));  // $NON-NLS-1$
	}
	
	public static void editSeriesMarks(Series series)
	{   ChartEditor.editSeriesMarks(series,series.getChart().toString());
	}
	
	public static void editSeriesMarks(Series series, String chartName)
	{   ChartEditor.editSeries(series,chartName,Language.getString("Marks")); // $NON-NLS-1$
	}
	
	public static void editTool(Tool tool)
	{   ChartEditor.editTool(tool,tool.getChart().toString());
	}
	
	public static void editTool(Tool tool, String chartName)
	{   ChartEditor ce=createChartEditor((Chart)tool.getChart(), chartName);
		ce.getEditor().selectTool(tool);
		ce.setVisible(true);		
	}
	
	public ChartEditorPanel getEditor() {
		return editor;
	}
    private void jbInit() throws Exception {
		contentPane = (JPanel)getContentPane();
		contentPane.setLayout(borderLayout1);
		contentPane.add(editor, BorderLayout.CENTER);
        jPanel1.setPreferredSize(new Dimension(220, 40));
        jPanel1.setLayout(borderLayout3);
        // Absolute bounds apply because jPanel2 has a null layout; its 110x41 preferred size fits
        // the 84x23 button placed at (11,9).
        closeButton.setBounds(new Rectangle(11, 9, 84, 23));
        closeButton.setSelected(true);
        closeButton.setText(Language.getString("Close")); // $NON-NLS-1$
        closeButton.addActionListener(new ChartEditor_closeButton_actionAdapter(this));
		jPanel2.setLayout( null );
		jPanel2.setPreferredSize(new Dimension(110, 41));
		contentPane.add(jPanel1,  BorderLayout.SOUTH);
		jPanel1.add(jPanel2, BorderLayout.EAST);
		jPanel2.add( closeButton );
		setSize(500,350);
		// pack() resizes the window to the components' preferred sizes, replacing the 500x350 set
		// just before.
		pack();
        setLocationRelativeTo(getParent());
		}
    
	/**
	 * Shared by the ESC action and the Close button adapter.
	 */
	public void closeButton_actionPerformed(ActionEvent e) {
		dispose();
	}
}
