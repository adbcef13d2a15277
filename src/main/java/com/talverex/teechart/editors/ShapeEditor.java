package com.talverex.teechart.editors;

import com.talverex.teechart.TextShape;
import com.talverex.teechart.TextShapeStyle;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * UI Editor for {@link com.talverex.teechart.TextShape} properties contained in
 * a JPanel component.
 */
public class ShapeEditor extends JPanel
{
 BorderLayout borderLayout1 = new BorderLayout();
 JTabbedPane jTabbedPane1 = new JTabbedPane();
 JPanel jPanel1 = new JPanel();
 JPanel jPanel2 = new JPanel();
 JPanel jPanel3 = new JPanel();
 JPanel jPanel4 = new JPanel();
 /**
  * Target of every handler; null until refreshControls or setShape binds a shape.
  */
 private TextShape shape;

	/**
	 * Creates a new ShapeEditor. You can use it inside a JPanel or JDialog.
	 * <p>After creating this ShapeEditor, you can set the shape to edit by using the {@link #refreshControls} method</p>
	 */
 public ShapeEditor()
 {
  try
  {
   jbInit();
  }
  catch(Exception e)
  {
   // A failure in jbInit is only printed; the nested editors below are still added.
   e.printStackTrace();
  }
  // Added after jbInit, which gives these panels a BorderLayout; under a JPanel's default
  // FlowLayout the CENTER constraint would be ignored. The editors declared further down already
  // exist here, since all field initializers run before the constructor body.
  jPanel2.add(fontEditor, java.awt.BorderLayout.CENTER);
  jPanel3.add(gradient, java.awt.BorderLayout.CENTER);
  jPanel4.add(shadowEditor, java.awt.BorderLayout.CENTER);
  jPanel5.add(bevelEditor, java.awt.BorderLayout.CENTER);
 }

	/**
	 * Creates a new ShapeEditor for the specified shape. You can use it inside a JPanel or JDialog.
	 * @param shape Chart Shape to edit.
	 */
 public ShapeEditor(TextShape shape)
 {
  this();
  this.shape=shape;
  refreshControls(shape);
 }

	 /**
			 * Creates a new ShapeEditor for the specified shape to edit its Shape tabs inside another JTabbedPane
			 * @param tabs Tab control where all Shape tabs will be added
			 * @param shape Chart Shape to edit.
			 */
  public ShapeEditor(JTabbedPane tabs, TextShape shape)
  {
   this(shape);
   // Afterwards this panel's own tab pane is empty; the moved tabs keep working because their
   // listeners still point at this editor.
   addTabsTo(tabs);
  }

  /**
   * Shows a modal dialog with a {@link ShapeEditor} to edit the specified shape.
   * @param shape Chart Shape to edit.
   */
 public static void showModal(TextShape shape)
 {
  // Each control writes to the shape as soon as it changes, not when the dialog closes.
  BaseEditorDialog.showModal(new ShapeEditor(shape));
 }
 
	/**
	 * Sets the editor Shape to use.
	 * @param shape Chart Shape to use.
	 */
 public void setShape(TextShape shape)
 {
  this.shape = shape;
  refreshControls(shape);
 }

	 // Adding a tab to another pane removes it from jTabbedPane1, so the loop ends.
	 void addTabsTo(JTabbedPane tabs)
	 {
	  // Always taking index 0 keeps the tabs in their original order in the target pane.
	  while (jTabbedPane1.getTabCount()>0)
	   tabs.add(jTabbedPane1.getComponentAt(0),jTabbedPane1.getTitleAt(0));
	 }

 BorderLayout borderLayout2 = new BorderLayout();
 private GradientEditor gradient = new GradientEditor();
 /**
  * Edits the shape's shadow once refreshControls runs.
  */
 private ShadowEditor shadowEditor = new ShadowEditor();
 private ChartFontEditor fontEditor = new ChartFontEditor();
 private BevelEditor bevelEditor = new BevelEditor();
 BorderLayout borderLayout3 = new BorderLayout();
 BorderLayout borderLayout4 = new BorderLayout();
 ButtonColor buttonColor1 = new ButtonColor();
 ButtonPen buttonPen1 = new ButtonPen();
 JButton jButton1 = new JButton();
 JCheckBox cbRoundFrame = new JCheckBox();
 JCheckBox cbTransparent = new JCheckBox();
 JLabel jLabel1 = new JLabel();
 JSpinner spTransp = new JSpinner();
 JCheckBox cbVisible = new JCheckBox();
 JPanel jPanel5 = new JPanel();
 BorderLayout borderLayout5 = new BorderLayout();

	/**
	 * Refreshes the Shape editor with the contents of the Shape parameter.
	 * @param shape Chart Shape to edit.
	 */
 public void refreshControls(TextShape shape)
 {
  // Assigned first because setting the spinner value below fires its change listener, which writes
  // to this field.
  this.shape=shape;
  cbVisible.setSelected(shape.getVisible());
  buttonColor1.setColor(shape.getColor());
  buttonPen1.setPen(shape.getPen());
  // Rebinds each nested editor to the matching sub-object of this shape.
  fontEditor.refreshControls(shape.getFont());
  gradient.refreshControls(shape.getGradient());
  shadowEditor.refreshControls(shape.getShadow());
  bevelEditor.refreshControls(shape.getBevel());
  // Only ROUNDRECTANGLE checks the box; any other style shows unchecked.
  cbRoundFrame.setSelected(shape.getShapeStyle()==TextShapeStyle.ROUNDRECTANGLE);
  cbTransparent.setSelected(shape.getTransparent());
  spTransp.setValue(new Integer(shape.getTransparency()));
 }

 private void jbInit() throws Exception
 {
  this.setLayout(borderLayout1);
  jPanel3.setLayout(borderLayout2);
  jPanel2.setLayout(borderLayout3);
  jPanel4.setLayout(borderLayout4);
  buttonColor1.setBounds(new Rectangle(5, 30, 91, 23));
  buttonColor1.setMnemonic(Language.getString("C18").charAt(0));
  buttonColor1.setText(Language.getString("Color"));
  buttonColor1.addActionListener(new ShapeEditor_buttonColor1_actionAdapter(this));
  // The Format tab uses no layout manager, so each of its controls needs explicit bounds.
  jPanel1.setLayout(null);
  buttonPen1.setBounds(new Rectangle(5, 61, 91, 23));
  buttonPen1.setMnemonic(Language.getString("F4").charAt(0));
  buttonPen1.setText(Language.getString("Frame"));
  jButton1.setBounds(new Rectangle(5, 92, 91, 23));
  jButton1.setMnemonic(Language.getString("P8").charAt(0));
  jButton1.setText(Language.getString("Pattern"));
  jButton1.addActionListener(new ShapeEditor_jButton1_actionAdapter(this));
  cbRoundFrame.setMnemonic(Language.getString("R5").charAt(0));
  cbRoundFrame.setText(Language.getString("Round_frame"));
  cbRoundFrame.setBounds(new Rectangle(129, 30, 126, 23));
  cbRoundFrame.addActionListener(new ShapeEditor_cbRoundFrame_actionAdapter(this));
  cbTransparent.setMnemonic(Language.getString("T11").charAt(0));
  cbTransparent.setText(Language.getString("Transparent"));
  cbTransparent.setBounds(new Rectangle(129, 61, 128, 23));
  cbTransparent.addActionListener(new ShapeEditor_cbTransparent_actionAdapter(this));
  jLabel1.setDisplayedMnemonic(Language.getString("A20").charAt(0));
  jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
  jLabel1.setLabelFor(spTransp);
  jLabel1.setText(Language.getString("Transparency"));
  jLabel1.setBounds(new Rectangle(46, 129, 101, 14));
  spTransp.setBounds(new Rectangle(150, 126, 53, 20));
  spTransp.addChangeListener(new ShapeEditor_spTransp_changeAdapter(this));
  cbVisible.setMnemonic(Language.getString("V21").charAt(0));
  cbVisible.setText(Language.getString("Visible"));
  cbVisible.setBounds(new Rectangle(5, 4, 108, 23));
  cbVisible.addActionListener(new ShapeEditor_cbVisible_actionAdapter(this));
  jPanel5.setLayout(borderLayout5);
  // Tab order here (Format, Text, Gradient, Shadow, Bevels) is also the order addTabsTo moves them
  // in.
  this.add(jTabbedPane1, BorderLayout.CENTER);
  jTabbedPane1.add(jPanel1, Language.getString("Format"));
  jPanel1.add(buttonColor1, null);
  jPanel1.add(buttonPen1, null);
  jPanel1.add(jButton1, null);
  jPanel1.add(cbVisible, null);
  jPanel1.add(cbRoundFrame, null);
  jPanel1.add(cbTransparent, null);
  jPanel1.add(spTransp, null);
  jPanel1.add(jLabel1, null);
  
  jTabbedPane1.add(jPanel2, Language.getString("Text"));
  jTabbedPane1.add(jPanel3,  Language.getString("Gradient"));
  jTabbedPane1.add(jPanel4,  Language.getString("Shadow"));
  jTabbedPane1.add(jPanel5,  Language.getString("Bevels"));
  setPreferredSize(new Dimension(250, 200));
 }
 public void jButton1_actionPerformed(ActionEvent e)
 {
  // Opens the brush editor on the shape's own brush object.
  BrushEditor.edit(shape.getBrush());
 }

 public void buttonColor1_actionPerformed(ActionEvent e)
 {
  shape.setColor(buttonColor1.getColor());
 }

 public void cbRoundFrame_actionPerformed(ActionEvent e)
 {
  // Unchecking always sets RECTANGLE, replacing whatever style the shape had before.
  shape.setShapeStyle(cbRoundFrame.isSelected() ?
                      TextShapeStyle.ROUNDRECTANGLE : TextShapeStyle.RECTANGLE);
 }

 public void cbTransparent_actionPerformed(ActionEvent e)
 {
  shape.setTransparent(cbTransparent.isSelected());
 }

 public void spTransp_stateChanged(ChangeEvent e)
 {
  // The cast relies on the spinner holding Integer values, as refreshControls puts in.
  shape.setTransparency(((Integer)spTransp.getValue()).intValue());
 }

 public void cbVisible_actionPerformed(ActionEvent e)
 {
  shape.setVisible(cbVisible.isSelected());
 }
}
