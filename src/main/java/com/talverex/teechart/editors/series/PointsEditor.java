/*
 * Builds a small fixed-position Swing panel that edits a point series' color, per-point coloring
 * and stacking mode, and adds a pointer tab for it. setSeries stores the series and loads the
 * controls. After that, each control's adapter class calls a handler here that writes the new
 * value straight back to the series.
 */
package com.talverex.teechart.editors.series;

import com.talverex.teechart.editors.BaseSeriesEditor;
import com.talverex.teechart.editors.ButtonColor;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.CustomStack;
import com.talverex.teechart.styles.Points;
import com.talverex.teechart.styles.Series;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

public class PointsEditor extends BaseSeriesEditor {
  /**
   * Null until setSeries runs; of the handlers, only the stacking one checks for null.
   */
  private Points points;
  ButtonColor bColor = new ButtonColor();
  JCheckBox cbEach = new JCheckBox();
  JLabel jLabel1 = new JLabel();
  JComboBox cbStack = new JComboBox();

  public PointsEditor() {
    // Any exception while laying out the widgets is only printed, and construction carries on to
    // fill the stacking list.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // The item order must match the stacking values, because the combo index is passed to
    // CustomStack.fromInt and set from getStacked().getValue(), so None is 0 and Stack_100 is 3.
    // Adding the first item selects it and fires an action event while points is still null.
    cbStack.addItem(Language.getString("None") );
    cbStack.addItem(Language.getString("Overlap") );
    cbStack.addItem(Language.getString("Stack") );
    cbStack.addItem(Language.getString("Stack_100") );
  }

  public void setSeries(Series series, JTabbedPane tabs) {
    // The cast throws ClassCastException for a series that is not Points. The series is stored
    // before the controls are loaded so the stacking handler sees it.
    points = (Points)series;
    
    bColor.setColor( points.getColor() );
    // JCheckBox.setSelected fires no action event, so loading the box does not write back to the
    // series.
    cbEach.setSelected(points.getColorEach());
    
    // Changing the selection fires cbStack_actionPerformed, which writes the same mode back. For
    // example, a stacking value of 2 selects Stack and is written back as CustomStack.fromInt(2).
    cbStack.setSelectedIndex( points.getStacked().getValue() );

    // A new pointer editor is inserted as the first tab on every call, and its own visibility
    // check box is hidden.
    SeriesPointerEditor pe = new SeriesPointerEditor( points.getPointer() );
    pe.cbVisible.setVisible(false);
    
    tabs.add(pe, Language.getString("Pointer"), 0);
  }
  
  private void jbInit() throws Exception {
    // With a null layout, each widget is placed only by the absolute pixel bounds given below.
    setLayout(null);
    
    bColor.setBounds(new Rectangle(7, 10, 97, 23));
    // Each mnemonic is the first character of a localized string, so the access key follows the
    // current language.
    bColor.setMnemonic(Language.getString("C27").charAt(0));
    bColor.setText(Language.getString("Color"));
    bColor.addActionListener(new PointsEditor_bColor_actionAdapter(this));
    
    cbEach.setMnemonic(Language.getString("E2").charAt(0));
    cbEach.setText(Language.getString("Color_each"));
    cbEach.setBounds(new Rectangle(8, 45, 117, 23));
    cbEach.addActionListener(new PointsEditor_cbEach_actionAdapter(this));
    jLabel1.setDisplayedMnemonic(Language.getString("S20").charAt(0));
    // The label's mnemonic moves focus to the stacking combo.
    jLabel1.setLabelFor(cbStack);
    jLabel1.setText(Language.getString("Stacked"));
    jLabel1.setBounds(new Rectangle(7, 80, 132, 14));
    cbStack.setBounds(new Rectangle(7, 99, 124, 22));
    cbStack.addActionListener(new PointsEditor_cbStack_actionAdapter(this));
    add(bColor);
    add(cbEach);
    add(jLabel1);
    add(cbStack);
  }

  public void bColor_actionPerformed(ActionEvent e) {
    // Relies on setSeries having run first, since points is used without a null check.
    points.setColor( bColor.getColor() );
  }

  public void cbEach_actionPerformed(ActionEvent e) {
    points.setColorEach( cbEach.isSelected() );
  }

  public void cbStack_actionPerformed(ActionEvent e) {
    // This check covers the action events fired by the constructor's addItem calls, which arrive
    // before any series is loaded.
    if ( points!=null )
      points.setStacked(CustomStack.fromInt( cbStack.getSelectedIndex() ));
  }
}
