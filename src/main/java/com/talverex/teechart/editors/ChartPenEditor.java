/*
 * Edits a ChartPen in a dialog whose controls write each change to the pen as soon as it happens.
 * refreshControls loads a pen into the controls with initDialog raised, so the loading does not
 * write back, and it keeps a backup. Each handler that writes to the pen sets changed. OK closes
 * with RET_OK, and Cancel assigns the backup to the pen only when changed is set. showDialog
 * builds a modal dialog, blocks while it is shown and reports whether OK was used.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.DashCap;
import com.talverex.teechart.drawing.DashStyle;
import com.talverex.teechart.drawing.LineCap;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * Modal editor for a ChartPen. Edits go to the pen immediately, and Cancel or the close box restores
 * the copy taken when the pen was loaded.
 */
public class ChartPenEditor extends JDialog
{
  /**
   * Stays RET_CANCEL unless the OK button closes the dialog through doClose(RET_OK).
   */
  public int returnStatus = RET_CANCEL;
  public final static int RET_CANCEL = 0;
  public final static int RET_OK = 1;
  /**
   * The pen being edited; the handlers write straight into it.
   */
  private ChartPen pen;
  /**
   * Taken by refreshControls and assigned back to the pen on cancel.
   */
  private ChartPen backup;
  /**
   * Set by every handler that writes to the pen, and cancel restores the backup only when it is
   * set.
   */
  private boolean changed = false;
  /**
   * Starts true. Adding the first combo item selects it and fires an action event, and at that
   * point no pen is set yet, so all handlers but the colour button's ignore events while it is true.
   */
  private boolean initDialog = true;

  public ChartPenEditor()
  {
    try
    {
      // Errors while building the controls are only printed, and construction carries on.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    // Item order must match the enum values, because item i maps to DashStyle.fromValue(i) and
    // refreshControls selects p.getStyle().getValue(); Solid is therefore index 0, and the join
    // and end lists follow the same rule.
    cbStyle.addItem(Language.getString("Solid"));
    cbStyle.addItem(Language.getString("Dash"));
    cbStyle.addItem(Language.getString("Dot"));
    cbStyle.addItem(Language.getString("Dash_Dot"));
    cbStyle.addItem(Language.getString("Dash_Dot_Dot"));
    
    cbJoin.addItem(Language.getString("Bevel"));
    cbJoin.addItem(Language.getString("Miter"));
    cbJoin.addItem(Language.getString("Round"));
    
    cbEnd.addItem(Language.getString("Flat"));
    cbEnd.addItem(Language.getString("Round"));
    cbEnd.addItem(Language.getString("Square"));
    
    // Overrides the size that pack gave the dialog in jbInit.
    this.setSize(256, 198);
  }

  public ChartPenEditor(ChartPen p)
  {
    // A null frame centers the dialog on the screen.
    this(null, p);
  }

  public ChartPenEditor(Frame frame, ChartPen p)
  {
    this();
    // Must run before the dialog is shown, since the handlers dereference pen.
    refreshControls(p);
    this.setLocationRelativeTo(frame);
  }

  public void refreshControls(ChartPen p)
  {
    pen = p;
    // Raised so that the programmatic selections below neither write back to the pen nor set
    // changed.
    initDialog = true;
    backup = new ChartPen(p);

    // Setting a selection fires the combo's action listener, and initDialog keeps that listener
    // from acting.
    cbStyle.setSelectedIndex(p.getStyle().getValue());
    cbVisible.setSelected(p.getVisible());
    cbJoin.setSelectedIndex(p.getDashCap().getValue());
    cbEnd.setSelectedIndex(p.getEndCap().getValue());
    
    // A JSpinner built without a model uses a SpinnerNumberModel, so this cast holds.
    final SpinnerNumberModel model = (SpinnerNumberModel)sWidth.getModel();
    model.setValue(new Integer(p.width));
    // A minimum of 0 keeps the width from being stepped below zero.
    model.setMinimum(new Integer(0));
    
    // A default JSlider ranges from 0 to 100.
    slTransp.setValue(p.getTransparency());

    buttonColor1.setColor(p.getColor());
    // Lowered last, so that only user changes from here on reach the pen.
    initDialog = false;
  }

  public static boolean showDialog(Frame frame, ChartPen p)
  {
    final ChartPenEditor dialog = new ChartPenEditor(frame, p);
    // setVisible(true) on a modal dialog blocks until doClose hides it, so returnStatus is read
    // after the user has closed the dialog.
    dialog.setModal(true);
    dialog.setVisible(true);
    return (dialog.returnStatus == RET_OK);
  }
  
  private Container createButtonPane()
  {
    final JPanel buttonPane = new JPanel();
    
    JButton okBtn = new JButton(Language.getString("OK"));
    okBtn.addActionListener(new ChartPenEditor_okButton_actionAdapter(this));
    // Pressing Enter in the dialog triggers OK.
    this.getRootPane().setDefaultButton(okBtn);

    JButton cancelBtn = new JButton(Language.getString("Cancel"));
    cancelBtn.addActionListener(new ChartPenEditor_cancelButton_actionAdapter(this));

    buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.X_AXIS));
    buttonPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // The glue pushes both buttons to the right edge, with a 10-pixel gap between them.
    buttonPane.add(Box.createHorizontalGlue());
    buttonPane.add(okBtn);
    buttonPane.add(Box.createHorizontalStrut(10));
    buttonPane.add(cancelBtn);

    return buttonPane;
  }

  private void jbInit() throws Exception
  {
    // Each mnemonic is the first character of a localized string.
    cbVisible.setMnemonic(Language.getString("V14").charAt(0));
    cbVisible.setText(Language.getString("Visible"));
    cbVisible.setBounds(new Rectangle(6, 4, 69, 23));
    cbVisible.addActionListener(new ChartPenEditor_cbVisible_actionAdapter(this));
    jLabel1.setToolTipText("");
    jLabel1.setDisplayedMnemonic(Language.getString("W2").charAt(0));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setLabelFor(sWidth);
    jLabel1.setText(Language.getString("Width"));
    jLabel1.setBounds(new Rectangle(90, 5, 41, 15));
    sWidth.setBounds(new Rectangle(134, 3, 64, 22));
    sWidth.setToolTipText("");
    buttonColor1.setBounds(new Rectangle(6, 33, 73, 25));
    buttonColor1.addActionListener(new ChartPenEditor_buttonColor1_actionAdapter(this));
    cbStyle.setBounds(new Rectangle(134, 30, 110, 23));
    cbStyle.addActionListener(new ChartPenEditor_jComboBox1_actionAdapter(this));
    jLabel2.setDisplayedMnemonic(Language.getString("E9").charAt(0));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setLabelFor(cbEnd);
    jLabel2.setText(Language.getString("End"));
    jLabel2.setBounds(new Rectangle(6, 69, 29, 16));
    cbJoin.setBounds(new Rectangle(159, 64, 85, 23));
    cbJoin.addActionListener(new ChartPenEditor_cbJoin_actionAdapter(this));
    jLabel4.setDisplayedMnemonic(Language.getString("J").charAt(0));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setLabelFor(cbJoin);
    jLabel4.setText(Language.getString("Join"));
    jLabel4.setBounds(new Rectangle(118, 66, 38, 16));
    jLabel5.setDisplayedMnemonic(Language.getString("S13").charAt(0));
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setLabelFor(cbStyle);
    jLabel5.setText(Language.getString("Style"));
    jLabel5.setBounds(new Rectangle(93, 33, 38, 16));
    cbEnd.setBounds(new Rectangle(43, 66, 65, 23));
    cbEnd.addActionListener(new ChartPenEditor_cbEnd_actionAdapter(this));
    sWidth.addChangeListener(new ChartPenEditor_sWidth_changeAdapter(this));
    
    jLabel6.setDisplayedMnemonic(Language.getString("T10").charAt(0));
    jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel6.setLabelFor(slTransp);
    jLabel6.setText(Language.getString("Transparency"));
    jLabel6.setBounds(new Rectangle(8, 103, 101, 16));
    slTransp.setBounds(new Rectangle(122, 100, 110, 24));
    slTransp.addChangeListener(new ChartPenEditor_slTransp_changeAdapter(this));
    
    // With a null layout, each control sits at the bounds set above.
    penPanel.setLayout(null);
    penPanel.add(cbVisible, null);
    penPanel.add(sWidth, null);
    penPanel.add(jLabel1, null);
    penPanel.add(okButton, null);
    penPanel.add(buttonColor1, null);
    penPanel.add(jLabel5, null);
    penPanel.add(cbStyle, null);
    penPanel.add(cbJoin, null);
    penPanel.add(jLabel4, null);
    penPanel.add(jLabel2, null);
    penPanel.add(cbEnd, null);
    penPanel.add(jLabel6, null);
    penPanel.add(slTransp, null);
    
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(createButtonPane(), BorderLayout.SOUTH);
    getContentPane().add(penPanel, BorderLayout.CENTER);
    
    this.addWindowListener(new ChartPenEditor_this_windowAdapter(this));
    this.setResizable(false);
    pack();

  }
  public JCheckBox cbVisible = new JCheckBox();
  JButton okButton = new JButton();
  JLabel jLabel1 = new JLabel();
  JSpinner sWidth = new JSpinner();
  JButton cancelButton = new JButton();
  ButtonColor buttonColor1 = new ButtonColor();
  JComboBox cbStyle = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JComboBox cbJoin = new JComboBox();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JComboBox cbEnd = new JComboBox();
  JSlider slTransp= new JSlider();
  
  public JPanel penPanel = new JPanel();

  /**
   * The spinner's number model yields Integer values, which are cast here for setWidth.
   */
  public void sWidth_stateChanged(ChangeEvent e)
  {
    if (!initDialog)
    {
      pen.setWidth((Integer) sWidth.getValue());
      changed = true;
    }
  }

  public void okButton_actionPerformed(ActionEvent e)
  {
    doClose(RET_OK);
  }

  public void slTransp_stateChanged(ChangeEvent e)
  {
    if (!initDialog)
    {
      pen.setTransparency(slTransp.getValue());
      changed = true;
    }
  }
  
  public void cbVisible_actionPerformed(ActionEvent e)
  {
    if (!initDialog)
    {
      pen.setVisible(cbVisible.isSelected());
      changed = true;
    }
  }

  public void jComboBox1_actionPerformed(ActionEvent e)
  {
    if (!initDialog)
    {
      // The combo index becomes the DashStyle with that value.
      pen.setStyle(DashStyle.fromValue(cbStyle.getSelectedIndex()));
      changed = true;
    }
  }

  public void cancelButton_actionPerformed(ActionEvent e)
  {
    // Nothing is restored when no handler has written to the pen.
    if (changed)
    {
      pen.assign(backup);
      pen.invalidate();
    }

    doClose(RET_CANCEL);
  }
  
  private void doClose(int retStatus)
  {
    // The status is set before hiding, because hiding releases the blocked showDialog call, which
    // then reads it.
    returnStatus = retStatus;
    setVisible(false);
    // Frees the window's native resources once it is hidden.
    dispose();
  }

  public void buttonColor1_actionPerformed(ActionEvent e)
  {
    // This handler is not guarded by initDialog; it acts only on events whose source is the colour
    // button.
    if (e.getSource() == buttonColor1)
    {
      pen.setColor(buttonColor1.getColor());
      changed = true;
    }
  }

  public void cbJoin_actionPerformed(ActionEvent e)
  {
    if (!initDialog)
    {
      // The join combo index becomes the DashCap with that value, matching how refreshControls
      // filled it from getDashCap.
      pen.setDashCap(DashCap.fromValue(cbJoin.getSelectedIndex()));
      changed = true;
    }
  }

  public void cbEnd_actionPerformed(ActionEvent e)
  {
    if (!initDialog)
    {
      // The end combo index becomes the LineCap with that value, matching how refreshControls
      // filled it from getEndCap.
      pen.setEndCap(LineCap.fromValue(cbEnd.getSelectedIndex()));
      changed = true;
    }
  }
}
