/*
 * Builds a tabbed editor bound to one series and its marks: refreshControls loads every control,
 * jbInit lays the controls out with fixed bounds and adds their listeners, and addSeriesEditor
 * then adds the type-specific editor to the Format tab. After that each handler writes one
 * control's value straight to the series, its marks or the marks' callout. The Data Source tab
 * switches the series between no source, random sample values and a function of other series of
 * the chart, the last applied by bApply_actionPerformed. Combo indexes map to constants through
 * fixed arrays or enum ordinals, so item order matters.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.editors.series.ErrBarEditor;
import com.talverex.teechart.editors.series.FastLineEditor;
import com.talverex.teechart.editors.series.PointsEditor;
import com.talverex.teechart.editors.series.PolarEditor;
import com.talverex.teechart.functions.Function;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.CustomError;
import com.talverex.teechart.styles.CustomPolar;
import com.talverex.teechart.styles.FastLine;
import com.talverex.teechart.styles.HorizontalAxis;
import com.talverex.teechart.styles.MarksStyle;
import com.talverex.teechart.styles.Points;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.SeriesMarks;
import com.talverex.teechart.styles.VerticalAxis;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Editor panel for one series: a Format tab with the series colour and the editor of its type,
 * and the General, Marks and Data Source tabs.
 */
public class SeriesGeneral extends JPanel
{
	/**
	 * Index i of cbHorizAxis stands for HORIZ_AXES[i]; refreshControls adds the items in this same
	 * order.
	 */
	private static final HorizontalAxis[] HORIZ_AXES = { HorizontalAxis.BOTTOM, HorizontalAxis.TOP, HorizontalAxis.BOTH };
	/**
	 * The same index mapping for cbVertAxis: Left, Right, Both.
	 */
	private static final VerticalAxis[] VERT_AXES = { VerticalAxis.LEFT, VerticalAxis.RIGHT, VerticalAxis.BOTH };
	/**
	 * Function classes in the order of cbSeries' items; an index picks the class to instantiate,
	 * and indexOf finds the item for a series' current function.
	 */
	private static final List FUNCTION_TYPES = Arrays.asList(com.talverex.teechart.misc.Utils.functionTypesOf);

	private final Series series;
	/**
	 * The series' marks, fetched once; the Marks tab writes to this object.
	 */
	private final SeriesMarks marks;
	/**
	 * List of the Series page that opened this editor, repainted when the colour or active state
	 * it shows changes; may be null.
	 */
	private final ChartListBox chartListBox;

	/**
	 * Holds the Format, General, Marks and Data Source tabs at indexes 0 to 3, added at the end of
	 * jbInit.
	 */
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	/**
	 * jPanel1 is the Format tab, jPanel2 to jPanel4 are the General, Marks and Data Source tabs,
	 * and jPanel5 is the colour row at the top of jPanel1.
	 */
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	ButtonColor buttonColor1 = new ButtonColor();
	JCheckBox cbColorEach = new JCheckBox();

	JCheckBox cbShowInLegend = new JCheckBox();
	/**
	 * The Active check box of the General tab.
	 */
	JCheckBox jCheckBox1 = new JCheckBox();
	JComboBox cbCursor = new JComboBox();
	JComboBox cbHorizAxis = new JComboBox();
	JComboBox cbVertAxis = new JComboBox();
	JCheckBox cbHorizDate = new JCheckBox();
	JCheckBox cbVertDate = new JCheckBox();
	JComboBox cbFormat = new JComboBox();
	JComboBox cbPercentFormat = new JComboBox();
	/**
	 * Starts at -1, its lowest value, until refreshControls loads the series' depth.
	 */
	JSpinner spDepth = new JSpinner(new SpinnerNumberModel(-1, -1, 1000, 1));

	JCheckBox cbMarksVisible = new JCheckBox();
	JComboBox cbMarksStyle = new JComboBox();
	JCheckBox cbAllMarks = new JCheckBox();
	/**
	 * Only 1 to 1000; disabled while cbAllMarks is checked.
	 */
	JSpinner spEvery = new JSpinner(new SpinnerNumberModel(1, 1, 1000, 1));
	JCheckBox cbMarksClip = new JCheckBox();
	JCheckBox cbMarksMultiline = new JCheckBox();
	/**
	 * These three use the default number model: unbounded integers starting at 0 until
	 * refreshControls loads them.
	 */
	JSpinner spArrowLength = new JSpinner();
	JSpinner spArrowSize = new JSpinner();
	JSpinner spDistance = new JSpinner();
	JSlider slAngle = new JSlider(0, 360, 0);
	/**
	 * The Format, Font and Arrow buttons of the Marks tab.
	 */
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	JButton jButton3 = new JButton();

	/**
	 * Items None, Random and Function at indexes 0, 1 and 2; the handlers test those indexes
	 * directly.
	 */
	JComboBox cbDatasourceStyle = new JComboBox();
	/**
	 * Count of random values, 25 unless refreshControls loads another.
	 */
	JSpinner spNumSample = new JSpinner(new SpinnerNumberModel(25, 1, 100000, 1));
	JComboBox cbSeries = new JComboBox();
	/**
	 * fromList holds the series that may become sources and toList the chosen ones.
	 */
	SelectList selectList = new SelectList();
	JButton bApply = new JButton();
	/**
	 * Shows the message of a failed Apply; cleared on each Apply and on each tab change.
	 */
	JLabel lMessage = new JLabel();

	/**
	 * Creates the editor panel of a series.
	 * @param series Series to edit.
	 * @param list Series list to repaint when the series' colour or active state changes, or null.
	 */
	public SeriesGeneral(Series series, ChartListBox list)
	{
		this.series=series;
		marks=series.getMarks();
		chartListBox=list;
		// The controls are loaded before jbInit adds their listeners, so loading writes nothing back.
		refreshControls();
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Runs after jbInit, so the tab pane it is given already holds its tabs.
		addSeriesEditor();
	}

	/**
	 * Selects the tab with that title, such as Language "Marks" or "Data_Source"; any other title,
	 * "" included, leaves the selection as it is.
	 * @param title Title of the tab to select.
	 */
	public void setActiveTab(String title)
	{
		int i=jTabbedPane1.indexOfTab(title);
		if (i!=-1)
			jTabbedPane1.setSelectedIndex(i);
	}

	/**
	 * Puts the editor of the series' type, when there is one, in the Format tab. It is given the
	 * tab pane once the pane holds its first tab, because PolarEditor inserts a tab at index 1.
	 */
	private void addSeriesEditor()
	{
		// The first test that matches wins, so a class that extends more than one of these types
		// gets the earliest editor in this order; any other series type gets none.
		BaseSeriesEditor editor=(series instanceof CustomError) ? new ErrBarEditor() :
				(series instanceof FastLine) ? new FastLineEditor() :
				(series instanceof Points) ? new PointsEditor() :
				(series instanceof CustomPolar) ? new PolarEditor() : null;
		if (editor!=null)
		{
			jPanel1.add(editor, BorderLayout.CENTER);
			editor.setSeries(series, jTabbedPane1);
		}
	}

	/**
	 * Loads every control from the series and first adds the combo items; it runs once, since a
	 * second call would add every item again.
	 */
	private void refreshControls()
	{
		buttonColor1.setColor(series.getColor());
		cbColorEach.setSelected(series.getColorEach());

		cbShowInLegend.setSelected(series.getShowInLegend());
		jCheckBox1.setSelected(series.getActive());
		Utils.addCursorsToCombo(cbCursor);
		// The series cursor's type is used directly as the combo index.
		cbCursor.setSelectedIndex(series.getCursor().getType());
		cbHorizAxis.addItem(Language.getString("Bottom"));
		cbHorizAxis.addItem(Language.getString("Top"));
		cbHorizAxis.addItem(Language.getString("Both"));
		// Finds the series' axis in HORIZ_AXES, e.g. TOP gives 1; an axis not in the array gives
		// -1, which leaves nothing selected.
		cbHorizAxis.setSelectedIndex(Arrays.asList(HORIZ_AXES).indexOf(series.getHorizontalAxis()));
		cbVertAxis.addItem(Language.getString("Left"));
		cbVertAxis.addItem(Language.getString("Right"));
		cbVertAxis.addItem(Language.getString("Both"));
		cbVertAxis.setSelectedIndex(Arrays.asList(VERT_AXES).indexOf(series.getVerticalAxis()));
		cbHorizDate.setSelected(series.getXValues().getDateTime());
		cbVertDate.setSelected(series.getYValues().getDateTime());
		cbFormat.setEditable(true);
		// The editable combo starts with just the current format; a typed format fires an action
		// with the typed text.
		cbFormat.addItem(series.getValueFormat());
		cbPercentFormat.setEditable(true);
		cbPercentFormat.addItem(series.getPercentFormat());
		spDepth.setValue(new Integer(series.getDepth()));

		cbMarksVisible.setSelected(marks.getVisible());
		// The item order is MarksStyle's, because the selected index goes straight to values().
		for (MarksStyle s : MarksStyle.values())
			cbMarksStyle.addItem(Language.getString("Marks"+s));
		cbMarksStyle.setSelectedIndex(marks.getStyle().ordinal());
		// Checked only when every point gets a mark, e.g. drawEvery 3 leaves it clear, loads 3
		// into spEvery and enables the spinner.
		cbAllMarks.setSelected(marks.getDrawEvery()==1);
		spEvery.setValue(new Integer(marks.getDrawEvery()));
		spEvery.setEnabled(!cbAllMarks.isSelected());
		cbMarksClip.setSelected(marks.getClip());
		cbMarksMultiline.setSelected(marks.getMultiLine());
		spArrowLength.setValue(new Integer(marks.getArrowLength()));
		spArrowSize.setValue(new Integer(marks.getCallout().getArrowHeadSize()));
		spDistance.setValue(new Integer(marks.getCallout().getDistance()));
		// The angle is cast to int for the slider, dropping any fraction.
		slAngle.setValue((int)marks.getAngle());

		cbDatasourceStyle.addItem(Language.getString("None"));
		cbDatasourceStyle.addItem(Language.getString("Random"));
		cbDatasourceStyle.addItem(Language.getString("Function"));
		// Random is never preselected: a series with no function shows None, one with a function
		// shows Function.
		cbDatasourceStyle.setSelectedIndex(series.getFunction()==null ? 0 : 2);
		// Prefers the current point count, e.g. 40 points show 40; an empty series shows its
		// sample value setting.
		spNumSample.setValue(new Integer(series.getCount()>0 ? series.getCount() : series.getNumSampleValues()));
		for (int t=0; t<FUNCTION_TYPES.size(); t++)
			cbSeries.addItem(Language.getString("Function"+((Class)FUNCTION_TYPES.get(t)).getSimpleName()));
		if (series.getFunction()!=null)
			cbSeries.setSelectedIndex(FUNCTION_TYPES.indexOf(series.getFunction().getClass()));
		// Sources already chosen go to the Selected list; the chart's other series are Available.
		ArrayList sources=series.getFunction()==null ? null : series.dataSourceArray();
		// Walks every series of the chart, this one included; a series that is not yet a source is
		// listed only when isValidSourceOf allows it.
		for (int t=0; t<series.getChart().getSeriesCount(); t++)
		{
			Series s=series.getChart().getSeries(t);
			if (sources!=null && sources.contains(s))
				((DefaultListModel)selectList.toList.getModel()).addElement(s);
			else if (s.isValidSourceOf(series))
				((DefaultListModel)selectList.fromList.getModel()).addElement(s);
		}
		// Sets the list buttons for the lists just filled, then hands bApply to the SelectList as
		// its controlToEnable.
		selectList.EnableButtons();
		selectList.controlToEnable=bApply;
		// Runs last, once cbDatasourceStyle has its index.
		enableDataSource();
	}

	private void enableDataSource()
	{
		// Index 1 (Random) enables only the sample count; index 2 (Function) enables the function
		// combo and Apply and shows the lists; None disables them all.
		boolean function=cbDatasourceStyle.getSelectedIndex()==2;
		spNumSample.setEnabled(cbDatasourceStyle.getSelectedIndex()==1);
		cbSeries.setEnabled(function);
		selectList.setVisible(function);
		bApply.setEnabled(function);
	}

	/** Adds c to panel at x, y, w wide; a button or check box gets the text of key, if any. */
	private static void place(JPanel panel, JComponent c, String key, int x, int y, int w)
	{
		// The cast means a key may be given only for buttons and check boxes; every caller passes
		// null for labels, combos, spinners and the slider.
		if (key!=null)
			((AbstractButton)c).setText(Language.getString(key));
		// Every control is 22 pixels high.
		c.setBounds(new Rectangle(x, y, w, 22));
		panel.add(c);
	}

	/** Adds c to panel at x, y, after a label with the text of key. */
	private static void placeLabeled(JPanel panel, String key, JComponent c, int x, int y, int w)
	{
		JLabel l=new JLabel(Language.getString(key));
		l.setLabelFor(c);
		// The label takes the first 115 pixels and the control starts at x+120, e.g. placeLabeled
		// at x 7 puts the control at 127.
		place(panel, l, null, x, y, 115);
		place(panel, c, null, x+120, y, w);
	}

	private void jbInit() throws Exception
	{
		setLayout(new BorderLayout());
		add(jTabbedPane1, BorderLayout.CENTER);
		// A tab switch only clears lMessage.
		jTabbedPane1.addChangeListener(new SeriesGeneral_jTabbedPane1_changeAdapter(this));

		jPanel1.setLayout(new BorderLayout());
		jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));
		buttonColor1.setText(Language.getString("Color"));
		buttonColor1.addActionListener(new SeriesGeneral_buttonColor1_actionAdapter(this));
		cbColorEach.setText(Language.getString("Color_each"));
		cbColorEach.addActionListener(new SeriesGeneral_cbColorEach_actionAdapter(this));
		jPanel5.add(buttonColor1);
		jPanel5.add(cbColorEach);
		jPanel1.add(jPanel5, BorderLayout.NORTH);

		// Fixed bounds with rows 30 pixels apart from y 7; the Marks and Data Source tabs use the
		// same grid.
		jPanel2.setLayout(null);
		place(jPanel2, cbShowInLegend, "Show_in_legend", 7, 7, 150);
		cbShowInLegend.addActionListener(new SeriesGeneral_cbShowInLegend_actionAdapter(this));
		place(jPanel2, jCheckBox1, "Active", 170, 7, 120);
		jCheckBox1.addActionListener(new SeriesGeneral_jCheckBox1_actionAdapter(this));
		placeLabeled(jPanel2, "Cursor", cbCursor, 7, 37, 120);
		cbCursor.addActionListener(new SeriesGeneral_cbCursor_actionAdapter(this));
		placeLabeled(jPanel2, "Horizontal", cbHorizAxis, 7, 67, 90);
		cbHorizAxis.addActionListener(new SeriesGeneral_cbHorizAxis_actionAdapter(this));
		place(jPanel2, cbHorizDate, "Date_time", 225, 67, 110);
		cbHorizDate.addActionListener(new SeriesGeneral_cbHorizDate_actionAdapter(this));
		placeLabeled(jPanel2, "Vertical", cbVertAxis, 7, 97, 90);
		cbVertAxis.addActionListener(new SeriesGeneral_cbVertAxis_actionAdapter(this));
		place(jPanel2, cbVertDate, "Date_time", 225, 97, 110);
		cbVertDate.addActionListener(new SeriesGeneral_cbVertDate_actionAdapter(this));
		placeLabeled(jPanel2, "Value_format", cbFormat, 7, 127, 120);
		cbFormat.addActionListener(new SeriesGeneral_cbFormat_actionAdapter(this));
		placeLabeled(jPanel2, "Percent_format", cbPercentFormat, 7, 157, 120);
		cbPercentFormat.addActionListener(new SeriesGeneral_cbPercentFormat_actionAdapter(this));
		placeLabeled(jPanel2, "Depth", spDepth, 7, 187, 60);
		spDepth.addChangeListener(new SeriesGeneral_spDepth_changeAdapter(this));

		jPanel3.setLayout(null);
		place(jPanel3, cbMarksVisible, "Visible", 7, 7, 100);
		cbMarksVisible.addActionListener(new SeriesGeneral_cbMarksVisible_actionAdapter(this));
		placeLabeled(jPanel3, "Style", cbMarksStyle, 110, 7, 120);
		cbMarksStyle.addActionListener(new SeriesGeneral_cbMarksStyle_actionAdapter(this));
		place(jPanel3, cbAllMarks, "All_marks", 7, 37, 100);
		cbAllMarks.addActionListener(new SeriesGeneral_cbAllMarks_actionAdapter(this));
		placeLabeled(jPanel3, "Draw_every", spEvery, 110, 37, 60);
		spEvery.addChangeListener(new SeriesGeneral_spEvery_changeAdapter(this));
		place(jPanel3, cbMarksClip, "Clip", 7, 67, 100);
		cbMarksClip.addActionListener(new SeriesGeneral_cbMarksClip_actionAdapter(this));
		place(jPanel3, cbMarksMultiline, "Multi_line", 110, 67, 120);
		cbMarksMultiline.addActionListener(new SeriesGeneral_cbMarksMultiline_actionAdapter(this));
		placeLabeled(jPanel3, "Arrow_length", spArrowLength, 7, 97, 60);
		spArrowLength.addChangeListener(new SeriesGeneral_spArrowLength_changeAdapter(this));
		placeLabeled(jPanel3, "Arrow_size", spArrowSize, 7, 127, 60);
		spArrowSize.addChangeListener(new SeriesGeneral_spArrowSize_changeAdapter(this));
		placeLabeled(jPanel3, "Distance", spDistance, 7, 157, 60);
		spDistance.addChangeListener(new SeriesGeneral_spDistance_changeAdapter(this));
		placeLabeled(jPanel3, "Angle", slAngle, 7, 187, 130);
		slAngle.addChangeListener(new SeriesGeneral_slAngle_changeAdapter(this));
		place(jPanel3, jButton1, "Format", 260, 97, 91);
		jButton1.addActionListener(new SeriesGeneral_jButton1_actionAdapter(this));
		place(jPanel3, jButton2, "Font", 260, 127, 91);
		jButton2.addActionListener(new SeriesGeneral_jButton2_actionAdapter(this));
		place(jPanel3, jButton3, "Arrow", 260, 157, 91);
		jButton3.addActionListener(new SeriesGeneral_jButton3_actionAdapter(this));

		jPanel4.setLayout(null);
		// No label text here: the combo's own items carry it.
		place(jPanel4, cbDatasourceStyle, null, 7, 7, 120);
		cbDatasourceStyle.addActionListener(new SeriesGeneral_cbDatasourceStyle_actionAdapter(this));
		placeLabeled(jPanel4, "Sample_values", spNumSample, 135, 7, 70);
		spNumSample.addChangeListener(new SeriesGeneral_spNumSample_changeAdapter(this));
		placeLabeled(jPanel4, "Function", cbSeries, 7, 37, 140);
		cbSeries.addActionListener(new SeriesGeneral_cbSeries_actionAdapter(this));
		place(jPanel4, bApply, "Apply", 275, 37, 80);
		bApply.addActionListener(new SeriesGeneral_bApply_actionAdapter(this));
		selectList.setBounds(new Rectangle(7, 67, 340, 150));
		jPanel4.add(selectList);
		// The message line sits just below the lists, which end at y 67 + 150 = 217.
		place(jPanel4, lMessage, null, 7, 220, 340);

		// Added in this order the tabs get indexes 0 to 3.
		jTabbedPane1.add(jPanel1, Language.getString("Format"));
		jTabbedPane1.add(jPanel2, Language.getString("General"));
		jTabbedPane1.add(jPanel3, Language.getString("Marks"));
		jTabbedPane1.add(jPanel4, Language.getString("Data_Source"));
	}

	private void repaintList()
	{
		if (chartListBox!=null)
			chartListBox.repaint();
	}

	private static int intOf(JSpinner spinner)
	{
		// Every spinner here uses a number model holding Integer, so the cast holds; e.g. spDepth
		// at -1 gives -1.
		return ((Integer)spinner.getValue()).intValue();
	}

	void buttonColor1_actionPerformed(ActionEvent e)
	{
		series.setColor(buttonColor1.getColor());
		// The list shows the series colour, so it is repainted.
		repaintList();
	}

	void cbColorEach_actionPerformed(ActionEvent e)
	{
		series.setColorEach(cbColorEach.isSelected());
	}

	void cbShowInLegend_actionPerformed(ActionEvent e)
	{
		series.setShowInLegend(cbShowInLegend.isSelected());
	}

	void jCheckBox1_actionPerformed(ActionEvent e)
	{
		series.setActive(jCheckBox1.isSelected());
		// The list shows the active state as well.
		repaintList();
	}

	void cbCursor_actionPerformed(ActionEvent e)
	{
		// The combo holds the cursors in java.awt.Cursor type order.
		series.setCursor(new Cursor(cbCursor.getSelectedIndex()));
	}

	void cbHorizAxis_actionPerformed(ActionEvent e)
	{
		series.setHorizontalAxis(HORIZ_AXES[cbHorizAxis.getSelectedIndex()]);
	}

	void cbVertAxis_actionPerformed(ActionEvent e)
	{
		series.setVerticalAxis(VERT_AXES[cbVertAxis.getSelectedIndex()]);
	}

	void cbHorizDate_actionPerformed(ActionEvent e)
	{
		series.getXValues().setDateTime(cbHorizDate.isSelected());
		// The date-time flag is set on the value list rather than through a series setter, so the
		// series itself gets invalidate().
		series.invalidate();
	}

	void cbVertDate_actionPerformed(ActionEvent e)
	{
		series.getYValues().setDateTime(cbVertDate.isSelected());
		series.invalidate();
	}

	void cbFormat_actionPerformed(ActionEvent e)
	{
		// When the user types in the editable combo, the selected item is the typed text.
		series.setValueFormat((String)cbFormat.getSelectedItem());
	}

	void cbPercentFormat_actionPerformed(ActionEvent e)
	{
		series.setPercentFormat((String)cbPercentFormat.getSelectedItem());
	}

	void spDepth_stateChanged(ChangeEvent e)
	{
		// The spinner's range keeps the depth between -1 and 1000.
		series.setDepth(intOf(spDepth));
	}

	void cbMarksVisible_actionPerformed(ActionEvent e)
	{
		marks.setVisible(cbMarksVisible.isSelected());
	}

	void cbMarksStyle_actionPerformed(ActionEvent e)
	{
		// The inverse of the ordinal lookup in refreshControls.
		marks.setStyle(MarksStyle.values()[cbMarksStyle.getSelectedIndex()]);
	}

	/**
	 * Checked, every point gets a mark; unchecked, every Nth point as spEvery says.
	 */
	void cbAllMarks_actionPerformed(ActionEvent e)
	{
		spEvery.setEnabled(!cbAllMarks.isSelected());
		// E.g. unchecking with spEvery at 3 marks every third point; unchecking right after
		// loading, when spEvery holds 1, keeps 1 until the spinner changes.
		marks.setDrawEvery(cbAllMarks.isSelected() ? 1 : intOf(spEvery));
	}

	void spEvery_stateChanged(ChangeEvent e)
	{
		// The spinner is disabled while All marks is checked, so this fires only when drawing
		// every Nth point.
		marks.setDrawEvery(intOf(spEvery));
	}

	void cbMarksClip_actionPerformed(ActionEvent e)
	{
		marks.setClip(cbMarksClip.isSelected());
	}

	void cbMarksMultiline_actionPerformed(ActionEvent e)
	{
		marks.setMultiLine(cbMarksMultiline.isSelected());
	}

	void spArrowLength_stateChanged(ChangeEvent e)
	{
		marks.setArrowLength(intOf(spArrowLength));
	}

	void spArrowSize_stateChanged(ChangeEvent e)
	{
		// Arrow size and distance belong to the marks' callout, not to the marks themselves.
		marks.getCallout().setArrowHeadSize(intOf(spArrowSize));
	}

	void spDistance_stateChanged(ChangeEvent e)
	{
		marks.getCallout().setDistance(intOf(spDistance));
	}

	void slAngle_stateChanged(ChangeEvent e)
	{
		marks.setAngle(slAngle.getValue());
	}

	void jButton1_actionPerformed(ActionEvent e)
	{
		// The three Marks buttons open the marks' shape, font and arrow pen in their own dialogs;
		// this panel keeps no copy of them.
		ShapeEditor.showModal(marks);
	}

	void jButton2_actionPerformed(ActionEvent e)
	{
		ChartFontEditor.edit(this, marks.getFont());
	}

	void jButton3_actionPerformed(ActionEvent e)
	{
		ChartPenEditor.showDialog(null, marks.getArrow());
	}

	/**
	 * None and Random drop the function and the sources; Random then fills the series with as many
	 * sample values as spNumSample says. Function waits for a function and its sources.
	 */
	void cbDatasourceStyle_actionPerformed(ActionEvent e)
	{
		if (cbDatasourceStyle.getSelectedIndex()<2)
		{
			series.setDataSource(null);
			series.setFunction(null);
			// Random draws new values on each selection, as many as spNumSample holds.
			if (cbDatasourceStyle.getSelectedIndex()==1)
				series.fillSampleValues(intOf(spNumSample));
		}
		// Picking Function only changes which controls are enabled; the series keeps its state
		// until a function is applied.
		enableDataSource();
	}

	void spNumSample_stateChanged(ChangeEvent e)
	{
		// Refills only in Random mode, e.g. changing 25 to 50 there draws 50 new values; in None
		// or Function the number is just kept.
		if (cbDatasourceStyle.getSelectedIndex()==1)
			series.fillSampleValues(intOf(spNumSample));
	}

	void cbSeries_actionPerformed(ActionEvent e)
	{
		// A newly picked function is applied at once only when sources are already chosen;
		// otherwise it waits for Apply.
		if (selectList.toList.getModel().getSize()>0)
			bApply_actionPerformed(e);
	}

	/**
	 * Makes the series a function series of the function chosen in cbSeries, computed from the
	 * Selected series. A source that would make the series depend on itself is refused, with
	 * Series.checkOtherSeries' message shown below the lists.
	 */
	void bApply_actionPerformed(ActionEvent e)
	{
		// Copies the chosen list in its order, which becomes the order of the series' sources.
		ArrayList sources=new ArrayList();
		ListModel m=selectList.toList.getModel();
		for (int t=0; t<m.getSize(); t++)
			sources.add(m.getElementAt(t));
		lMessage.setText("");
		try
		{
			// Every source is checked before anything changes, so one refused source leaves the
			// series' function and sources as they were.
			for (int t=0; t<sources.size(); t++)
				series.checkOtherSeries((Series)sources.get(t));
			// Indexes FUNCTION_TYPES by cbSeries' position; newInstance needs a public no-argument
			// constructor, and any failure lands in the catch below.
			Function f=(Function)((Class)FUNCTION_TYPES.get(cbSeries.getSelectedIndex())).newInstance();
			// Without sources the function makes its own points, as those that need none do.
			series.setDataSource(sources.isEmpty() ? null : sources);
			series.setFunction(f);
		}
		catch (Exception ex)
		{
			// Any exception shows its message here, not only a refused source; a null message
			// leaves the line empty.
			lMessage.setText(ex.getMessage());
		}
	}

	void jTabbedPane1_stateChanged(ChangeEvent e)
	{
		// Switching tabs clears an old Apply message.
		lMessage.setText("");
	}
}
