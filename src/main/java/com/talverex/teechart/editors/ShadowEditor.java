package com.talverex.teechart.editors;

import com.talverex.teechart.Shadow;
import com.talverex.teechart.languages.Language;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

/**
 * UI Editor for {@link com.talverex.teechart.Shadow} properties contained in
 * a JPanel component.
 */
public class ShadowEditor extends JPanel
{
 /**
  * Null until refreshControls runs, and every handler dereferences it, so controls should not fire
  * before a shadow is bound.
  */
 private Shadow shadow;
 ButtonColor buttonColor1 = new ButtonColor();
 JPanel jPanel1 = new JPanel();
 Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
 Border border2 = new TitledBorder(border1, Language.getString("Size"));
 JLabel jLabel1 = new JLabel();
 JLabel jLabel2 = new JLabel();
 JSpinner spHoriz = new JSpinner();
 JSpinner spVert = new JSpinner();
 JCheckBox cbVisible = new JCheckBox();
 JButton jButton1 = new JButton();

	/**
	 * Creates a new shadow editor. You can use it inside a JPanel or JDialog.
	 * <p>After creating a shadow editor, you can set the shadow to edit by using the {@link #refreshControls} method</p>
	 */
 public ShadowEditor()
 {
  try
  {
   jbInit();
  }
  catch(Exception e)
  {
   // A failure in jbInit is only printed, so the panel is still returned, possibly with some
   // controls not set up.
   e.printStackTrace();
  }
 }

 /**
	 * Creates a new shadow editor for the specified shadow. You can use it inside a JPanel or JDialog.
	 * @param shadow Chart Shadow to edit.
	 * <p>ShadowEditor is used by {@link com.talverex.teechart.editors.ShapeEditor}.</p>
	 */
 public ShadowEditor(Shadow shadow)
 {
  this();
  // Binding comes after jbInit, so the spinners already have their listeners when their values are
  // set.
  refreshControls(shadow);
 }

 /**
	 * Shows a modal dialog with a {@link ShadowEditor} to edit the specified shadow.
	 * @param shadow Chart Shadow to edit.
	 */
 public static void showModal(Shadow shadow)
 {
  // Each control writes to the shadow as soon as it changes, not when the dialog closes.
  BaseEditorDialog.showModal(new ShadowEditor(shadow));
 }
 
 private void jbInit() throws Exception
 {
  // With no layout manager every child needs setBounds, and the preferred size is given at the end
  // because nothing computes it from the children.
  setLayout(null);
  buttonColor1.setBounds(new Rectangle(10, 33, 75, 23));
  // The mnemonic is the first character of the localized string, so each key used this way must
  // map to a non-empty string.
  buttonColor1.setMnemonic(Language.getString("C17").charAt(0));
  buttonColor1.setText(Language.getString("Color"));
  buttonColor1.addActionListener(new ShadowEditor_buttonColor1_actionAdapter(this));
  jPanel1.setBorder(border2);
  jPanel1.setBounds(new Rectangle(8, 59, 146, 73));
  jPanel1.setLayout(null);
  jLabel1.setDisplayedMnemonic(Language.getString("H2").charAt(0));
  jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
  jLabel1.setLabelFor(spHoriz);
  jLabel1.setText(Language.getString("Horizontal"));
  jLabel1.setBounds(new Rectangle(9, 20, 62, 14));
  jLabel2.setDisplayedMnemonic(Language.getString("V18").charAt(0));
  jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
  jLabel2.setLabelFor(spVert);
  jLabel2.setText(Language.getString("Vertical"));
  jLabel2.setBounds(new Rectangle(9, 46, 62, 14));
  spHoriz.setBounds(new Rectangle(82, 15, 51, 22));
  spHoriz.addChangeListener(new ShadowEditor_spHoriz_changeAdapter(this));
  spVert.setBounds(new Rectangle(82, 43, 50, 22));
  spVert.addChangeListener(new ShadowEditor_spVert_changeAdapter(this));
  cbVisible.setMnemonic(Language.getString("V19").charAt(0));
  cbVisible.setText(Language.getString("Visible"));
  cbVisible.setBounds(new Rectangle(9, 5, 99, 23));
  cbVisible.addActionListener(new ShadowEditor_cbVisible_actionAdapter(this));
  jButton1.setBounds(new Rectangle(99, 33, 68, 22));
  jButton1.setMnemonic(Language.getString("F2").charAt(0));
  jButton1.setText(Language.getString("Fill"));
  jButton1.addActionListener(new ShadowEditor_jButton1_actionAdapter(this));
  jPanel1.add(jLabel1, null);
  jPanel1.add(spHoriz, null);
  jPanel1.add(jLabel2, null);
  jPanel1.add(spVert, null);
  add(cbVisible, null);
  add(buttonColor1, null);
  add(jPanel1, null);
  add(jButton1, null);
  setPreferredSize(new Dimension(180, 140));
 }

 public void cbVisible_actionPerformed(ActionEvent e)
 {
  shadow.setVisible(cbVisible.isSelected());
 }

 public void spHoriz_stateChanged(ChangeEvent e)
 {
  // The cast relies on the spinner holding Integer values, as refreshControls puts in.
  shadow.setWidth(((Integer)spHoriz.getValue()).intValue());
 }

 public void spVert_stateChanged(ChangeEvent e)
 {
  shadow.setHeight(((Integer)spVert.getValue()).intValue());
 }

 public void buttonColor1_actionPerformed(ActionEvent e)
 {
  shadow.setColor(buttonColor1.getColor());
 }
	/**
	 * Sets the editor Shadow to use.
	 * @param shadow Chart Shadow to use.
	 */
 void refreshControls(Shadow shadow)
 {
  // Assigned first because setting the spinner values below fires their change listeners, which
  // write to this field.
  this.shadow=shadow;
  buttonColor1.setColor(shadow.getColor());
  cbVisible.setSelected(shadow.getVisible());
  spHoriz.setValue(new Integer(shadow.getWidth()));
  spVert.setValue(new Integer(shadow.getHeight()));
 }

 void jButton1_actionPerformed(ActionEvent e)
 {
  // Opens the brush editor on the shadow's own brush object.
  BrushEditor.edit(shadow.getBrush());
 }
}
