/*
 * Builds a fixed-position Swing panel that edits a polar-type chart series. jbInit places the
 * widgets and wires each one to a small adapter class. setSeries loads a series into the controls
 * and adds the circled and pointer tabs, and each handler then writes one control's value straight
 * back to the series. The series is held in the polar field, set by SetPolar, and every handler
 * reads it, so a series must be loaded before the user touches a control. Loading can fire the
 * spinner handlers, which write the loaded values back.
 */
package com.talverex.teechart.editors.series;

import com.talverex.teechart.ChartException;
import com.talverex.teechart.editors.BaseSeriesEditor;
import com.talverex.teechart.editors.BrushEditor;
import com.talverex.teechart.editors.ButtonColor;
import com.talverex.teechart.editors.ButtonPen;
import com.talverex.teechart.editors.ChartFontEditor;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.CustomPolar;
import com.talverex.teechart.styles.Series;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

/**
 * Editor panel for Polar series type.
 */
public class PolarEditor extends BaseSeriesEditor {
	
	/**
	 * Creates a new editor panel
	 */
	public PolarEditor() {
		
		// The field initializers at the bottom of the class have already run here, so jbInit finds
		// every widget and border created.
		try {
			jbInit();
		} catch (Exception ex) {
			// A failure while building the layout is only printed, and the panel is still
			// returned.
			ex.printStackTrace();
		}
	}
	
  /**
   * The cast requires a CustomPolar series; any other series type throws ClassCastException.
   */
  public void setSeries(Series series, JTabbedPane tabs) {
  	CustomPolar polar = (CustomPolar)series;
  	
    // The angle increment is not offered here: its spinner and label are hidden, so
    // spAngleInc_stateChanged normally gets no user input.
    spAngleInc.setVisible(false);
    jLabel5.setVisible(false);

  	SetPolar(series);
  	
  	// Only the first call creates the circled page and inserts it as the second tab. Later calls
  	// reuse that page and do not pass it the new series.
  	if (circled == null) {
  	  circled = new CircledEditor();
  	  circled.setSeries( polar , tabs );
        
  	  tabs.add(circled, Language.getString("Circled"), 1);
  	}
  	
    // A new pointer editor is appended after the current last tab on every call.
    tabs.add( new SeriesPointerEditor( polar.getPointer() ), Language.getString("Point"), tabs.getTabCount() );
  }

  protected void SetPolar( Series series ) {
    // The series is stored first so that change events fired by the setValue calls below reach
    // handlers already pointing at this series.
    polar=(CustomPolar)series;
    
	  // JCheckBox.setSelected fires no action event, so these lines update the boxes without
	  // writing back to the series.
	  cbAngleLabels.setSelected(polar.getCircleLabels());
	  cbClockWise.setSelected(polar.getClockWiseLabels());
	  cbCloseCircle.setSelected(polar.getCloseCircle());
	  cbColorEach.setSelected(polar.getColorEach());
    cbInside.setSelected(polar.getCircleLabelsInside());
    cbLabelsRot.setSelected(polar.getCircleLabelsRotated());
    // This runs after cbAngleLabels is set, because the enabled state of the label options follows
    // that box.
    EnableLabels();
    
    // Setting a different value fires spTransp_stateChanged, which writes the same transparency
    // back to the series.
    spTransp.setValue(new Integer(polar.getTransparency()));
    // Boxed as Double, so a fractional increment is shown and written back unchanged.
    spRadiusInc.setValue(new Double(polar.getRadiusIncrement()));
    
    bColor.setColor( polar.getColor() );
    
    bPen.setPen( polar.getPen() );
    
    // bCircle edits the circle pen, which is separate from the series pen shown on bPen.
    bCircle.setPen( polar.getCirclePen() );
  }

  private void jbInit() throws Exception {
    border12 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    // With a null layout, every widget is placed only by the absolute pixel bounds given below.
    setLayout(null);
    // Each mnemonic is the first character of a localized string, so the access key follows the
    // current language.
    jLabel2.setDisplayedMnemonic(Language.getString("T3").charAt(0));
    jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel2.setLabelFor(spTransp);
    jLabel2.setText(Language.getString("Transparency"));
    jLabel2.setBounds(new Rectangle(22, 143, 81, 14));
    jLabel3.setDisplayedMnemonic(Language.getString("O9").charAt(0));
    jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel3.setText(Language.getString("Transparency"));
    jLabel3.setBounds(new Rectangle( -9, 154, 93, 14));
    bPattern.setBounds(new Rectangle(17, 42, 75, 23));
    bPattern.setMnemonic(Language.getString("T4").charAt(0));
    bPattern.setText(Language.getString("Pattern"));
    cbCloseCircle.setMnemonic(Language.getString("L18").charAt(0));
    cbCloseCircle.setText(Language.getString("Close_Circle"));
    cbCloseCircle.setBounds(new Rectangle(100, 15, 92, 17));
    cbLabelsRot.setMnemonic(Language.getString("O10").charAt(0));
    cbLabelsRot.setText(Language.getString("Rotated"));
    cbLabelsRot.setBounds(new Rectangle(12, 49, 92, 17));
    cbLabelsRot.addActionListener(new PolarEditor_cbLabelsRot_actionAdapter(this));
    bPen.setBounds(new Rectangle(16, 12, 76, 23));
    bPen.setMnemonic(Language.getString("P5").charAt(0));
    bPen.setText(Language.getString("Pen"));
    // jPanel1 groups the label options under the titled Labels border. Widgets added to it use
    // bounds measured from the panel's own corner.
    jPanel1.setBorder(border34);
    jPanel1.setBounds(new Rectangle(192, 3, 169, 132));
    jPanel1.setLayout(null);
    spTransp.setBounds(new Rectangle(112, 139, 53, 23));
    jLabel4.setDisplayedMnemonic(Language.getString("R3").charAt(0));
    jLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel4.setLabelFor(spRadiusInc);
    jLabel4.setText(Language.getString("Radius_Increment"));
    jLabel4.setBounds(new Rectangle(8, 116, 98, 15));
    spRadiusInc.setBounds(new Rectangle(112, 111, 66, 24));
    // The spinner listeners are attached here, before any series is loaded, so the setValue calls
    // in SetPolar reach them.
    spRadiusInc.addChangeListener(new PolarEditor_spRadiusInc_changeAdapter(this));
    jLabel5.setDisplayedMnemonic(Language.getString("I3").charAt(0));
    jLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel5.setLabelFor(spAngleInc);
    jLabel5.setText(Language.getString("Angle_Increment"));
    jLabel5.setBounds(new Rectangle(5, 88, 101, 15));
    spAngleInc.setBounds(new Rectangle(112, 83, 65, 24));
    spAngleInc.addChangeListener(new PolarEditor_spAngleInc_changeAdapter(this));
    bCircle.setBounds(new Rectangle(103, 42, 76, 23));
    bCircle.setMnemonic(Language.getString("C7").charAt(0));
    bCircle.setText(Language.getString("Circle"));
    cbClockWise.setMnemonic(Language.getString("W3").charAt(0));
    cbClockWise.setText(Language.getString("ClockWise"));
    cbClockWise.setBounds(new Rectangle(12, 75, 110, 17));
    cbClockWise.addActionListener(new PolarEditor_cbClockWise_actionAdapter(this));
    cbInside.setMnemonic(Language.getString("S22").charAt(0));
    cbInside.setText(Language.getString("Inside"));
    cbInside.setBounds(new Rectangle(98, 23, 67, 17));
    cbInside.addActionListener(new PolarEditor_cbInside_actionAdapter(this));
    cbAngleLabels.setMnemonic(Language.getString("V1").charAt(0));
    cbAngleLabels.setText(Language.getString("Visible"));
    cbAngleLabels.setBounds(new Rectangle(12, 23, 80, 17));
    cbAngleLabels.addActionListener(new PolarEditor_cbAngleLabels_actionAdapter(this));
    bFont.setBounds(new Rectangle(16, 99, 75, 23));
    bFont.setMnemonic(Language.getString("F7").charAt(0));
    bFont.setText(Language.getString("Font"));
    // The font button is wired through the adapter named jButton1, which forwards to
    // bFont_actionPerformed.
    bFont.addActionListener(new PolarEditor_jButton1_actionAdapter(this));
    cbColorEach.setToolTipText("");
    cbColorEach.setMnemonic(Language.getString("E8").charAt(0));
    cbColorEach.setText(Language.getString("Color_each"));
    cbColorEach.setBounds(new Rectangle(190, 142, 146, 17));
    bColor.setBounds(new Rectangle(112, 166, 74, 23));
    bColor.setMnemonic(Language.getString("O11").charAt(0));
    bColor.setText(Language.getString("Color"));
    cbCloseCircle.addActionListener(new PolarEditor_cbCloseCircle_actionAdapter(this));
    bPattern.addActionListener(new PolarEditor_bPattern_actionAdapter(this));
    spTransp.addChangeListener(new PolarEditor_spTransp_changeAdapter(this));
    bColor.addActionListener(new PolarEditor_bColor_actionAdapter(this));
    cbColorEach.addActionListener(new PolarEditor_cbColorEach_actionAdapter(this));
    add(cbColorEach);
    add(jLabel4);
    add(jLabel2);
    add(spTransp);
    add(spRadiusInc);
    add(spAngleInc);
    add(jLabel5);
    add(bPattern);
    // These controls go into jPanel1 rather than the editor itself, so their bounds are relative
    // to that panel.
    jPanel1.add(cbAngleLabels);
    jPanel1.add(cbLabelsRot);
    jPanel1.add(cbClockWise);
    jPanel1.add(bFont);
    jPanel1.add(cbInside);
    add(bCircle);
    add(cbCloseCircle);
    add(bPen);
    add(bColor);
    add(jPanel1);
  }

  // Label options are only editable while the angle labels are shown
  private void EnableLabels() {
    cbLabelsRot.setEnabled (cbAngleLabels.isSelected());
    cbClockWise.setEnabled (cbAngleLabels.isSelected());
    bFont.setEnabled (cbAngleLabels.isSelected());
  }
  public void cbAngleLabels_actionPerformed(ActionEvent e) {
    // The new visibility is written first, and then the enabled state of the dependent label
    // options is refreshed.
    polar.setCircleLabels(cbAngleLabels.isSelected());
    EnableLabels();
  }
  public void cbInside_actionPerformed(ActionEvent e) {
    polar.setCircleLabelsInside (cbInside.isSelected());
  }
  public void cbLabelsRot_actionPerformed(ActionEvent e) {
    polar.setCircleLabelsRotated (cbLabelsRot.isSelected());
  }
  public void cbClockWise_actionPerformed(ActionEvent e) {
    polar.setClockWiseLabels (cbClockWise.isSelected());
  }
  public void bFont_actionPerformed(ActionEvent e) {
    // Opens the font editor, with this panel as parent, on the font object the series returns for
    // its circle labels.
    ChartFontEditor.edit (this, polar.getCircleLabelsFont());
  }
  public void cbCloseCircle_actionPerformed(ActionEvent e) {
    polar.setCloseCircle(cbCloseCircle.isSelected());
  }
  public void bPattern_actionPerformed(ActionEvent e) {
    // Opens the brush editor on the brush object the series returns.
    BrushEditor.edit(polar.getBrush());
  }
  public void spAngleInc_stateChanged(ChangeEvent e) {
    // The cast relies on the spinner's default model, which holds Integer values; nothing in this
    // class loads a value into this spinner.
    polar.setAngleIncrement( ((Integer)spAngleInc.getValue()).intValue() );
  }
  public void spRadiusInc_stateChanged(ChangeEvent e) {
    // The spinner may hold an Integer or, once loaded, a Double. A value the series refuses
    // (below zero) puts the series' own value back in the spinner.
    try {
      polar.setRadiusIncrement ( ((Number)spRadiusInc.getValue()).doubleValue() );
    } catch (ChartException ex) {
      // Setting the series' value fires this handler again. For example, -1 is refused, the
      // spinner then shows the series' current value, and that value is written back.
      spRadiusInc.setValue(new Double(polar.getRadiusIncrement()));
    }
  }
  public void spTransp_stateChanged(ChangeEvent e) {
    // spTransp only receives Integer values, from its default model and from SetPolar, so the cast
    // holds.
    polar.setTransparency( (Integer)spTransp.getValue() );
  }
  
  public void bColor_actionPerformed(ActionEvent e) {
    polar.setColor( bColor.getColor() );    
  }
  
  public void cbColorEach_actionPerformed(ActionEvent e) {
    polar.setColorEach( cbColorEach.isSelected() );
  }

  /**
   * Field initializers run before the constructor body, so these widgets and borders exist before
   * jbInit configures them. Of the titled borders, border34 frames jPanel1.
   */
  Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1, Language.getString("custom"));
  /**
   * This is null until SetPolar runs, and every event handler uses it without a check.
   */
  private CustomPolar polar;
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3, Language.getString("Multiple_customs"));
  Border border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border6 = new TitledBorder(border5, Language.getString("Color"));
  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  Border border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border9 = new TitledBorder(border8, Language.getString("Levels"));
  JTextField eValue = new JTextField();
  Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border11 = new TitledBorder(border10, Language.getString("Line_mode"));
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JButton bPattern = new JButton();
  Border border13 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
  Border border14 = new TitledBorder(border13, Language.getString("Color"));
  JCheckBox cbCloseCircle = new JCheckBox();
  JCheckBox cbLabelsRot = new JCheckBox();
  ButtonPen bPen = new ButtonPen();
  JPanel jPanel1 = new JPanel();
  Border border15 = BorderFactory.createEmptyBorder();
  Border border16 = new TitledBorder(border15, Language.getString("Origin"));
  Border border17 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(115, 114, 105),
      new Color(165, 163, 151));
  Border border18 = new TitledBorder(border17, Language.getString("Origin"));
  Border border19 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  Border border20 = new TitledBorder(border19, Language.getString("Origin"));
  JSpinner spTransp = new JSpinner();
  Border border21 = BorderFactory.createEmptyBorder();
  Border border22 = new TitledBorder(border21, Language.getString("Percent"));
  Border border23 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(115, 114, 105),
      new Color(165, 163, 151));
  Border border24 = new TitledBorder(border23, Language.getString("Percent"));
  TitledBorder titledBorder1 = new TitledBorder("");
  Border border25 = BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151));
  Border border26 = new TitledBorder(border25, Language.getString("Percent"));
  Border border27 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  Border border28 = new TitledBorder(border27, Language.getString("Origin"));
  Border border29 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  Border border30 = new TitledBorder(border29, Language.getString("Percent"));
  Border border31 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  Border border32 = new TitledBorder(border31, Language.getString("Percent"));
  JLabel jLabel4 = new JLabel();
  JSpinner spRadiusInc = new JSpinner();
  JLabel jLabel5 = new JLabel();
  JSpinner spAngleInc = new JSpinner();
  ButtonPen bCircle = new ButtonPen();
  Border border33 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  Border border34 = new TitledBorder(border33, Language.getString("Labels"));
  JCheckBox cbClockWise = new JCheckBox();
  JCheckBox cbInside = new JCheckBox();
  JCheckBox cbAngleLabels = new JCheckBox();
  JButton bFont = new JButton();
  JCheckBox cbColorEach = new JCheckBox();
  ButtonColor bColor = new ButtonColor();

	/**
	 * Stays null until the first setSeries call, which creates it and adds it as a tab.
	 */
	private CircledEditor circled;
}
