/*
 * Swing panel for editing the error-bar settings of a CustomError series: the error pen, the
 * width, the width units (percent or pixels), the color-each flag and which sides the bar is drawn
 * on. jbInit places every control at fixed pixel bounds and gives each one a small adapter that
 * calls back into the matching handler here. setSeries must run before any control fires, because
 * it stores the series that every handler writes to. It also copies the series' current values
 * into the controls and groups the radio buttons. After that, each handler writes one property
 * directly to the stored series.
 */
package com.talverex.teechart.editors.series;

import com.talverex.teechart.editors.BaseSeriesEditor;
import com.talverex.teechart.editors.ButtonPen;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.CustomError;
import com.talverex.teechart.styles.ErrorStyle;
import com.talverex.teechart.styles.ErrorWidthUnit;
import com.talverex.teechart.styles.Series;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

public class ErrBarEditor extends BaseSeriesEditor {
    /**
     * If jbInit throws, the stack trace is printed and the editor is still built, with only the
     * controls set up before the failure.
     */
    public ErrBarEditor() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border2 = new TitledBorder(border1,Language.getString("Candle"));
	/**
	 * Null until setSeries runs, and every handler below dereferences it, so an event fired before
	 * setSeries would throw.
	 */
	private CustomError customError;
	JPanel jPanel2 = new JPanel();
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border4 = new TitledBorder(border3,com.talverex.teechart.languages.Language.getString("Multiple_Candles"));
	JRadioButton rbLeft = new JRadioButton();
	JRadioButton rbRight = new JRadioButton();
	JRadioButton rbLeftRight = new JRadioButton();
	Border border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border6 = new TitledBorder(border5,Language.getString("Color"));
	Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8,Language.getString("Style"));
	JRadioButton rbTop = new JRadioButton();
	/**
	 * A JSpinner built with no model gets an unbounded integer number model, so the width accepts
	 * any int, including zero and negatives, and the handler's Integer cast holds.
	 */
	JSpinner spBarWidth = new JSpinner();
	JLabel jLabel3 = new JLabel();
	ButtonPen bPen = new ButtonPen();
	JCheckBox cbColorEach = new JCheckBox();
	JRadioButton rbBottom = new JRadioButton();
	JRadioButton rbTopBottom = new JRadioButton();
	JPanel jPanel1 = new JPanel();
	Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	Border border11 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	Border border12 = new TitledBorder(border11,Language.getString("Width_Units"));
	Border border13 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(115, 114, 105),new Color(165, 163, 151));
	Border border14 = new TitledBorder(border13,Language.getString("Width_Units"));
	Border border15= BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
	Border border16 = new TitledBorder(border15,Language.getString("Width_Units"));
	Border border17 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	Border border18 = new TitledBorder(border17,Language.getString("Width_Units"));
	Border border19 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border20 = new TitledBorder(border19,Language.getString("Style"));
	Border border21 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	Border border22 = new TitledBorder(border21,Language.getString("Width_Units"));
	JRadioButton rbPercent = new JRadioButton();
	JRadioButton rbPixels = new JRadioButton();

	public void setSeries(Series series, JTabbedPane pageControl) {
		customError = (CustomError)series;

		// Any unit other than PERCENT selects Pixels. The buttons are set before bg2 exists;
		// ButtonGroup.add then keeps an already selected button as the new group's selection.
		if (customError.getErrorWidthUnits() == ErrorWidthUnit.PERCENT) rbPercent.setSelected(true);
		else rbPixels.setSelected(true);

		bPen.setPen(customError.getErrorPen());

		// A value that differs from the spinner's current one fires a ChangeEvent, so
		// spBarWidth_stateChanged writes the same width back to the series. This works because
		// customError is already assigned above.
		spBarWidth.setValue(new Integer(customError.getErrorWidth()));
		cbColorEach.setSelected(customError.getColorEach());

		// The groups make the six style buttons, and the two unit buttons, mutually exclusive.
		// They are built here rather than in jbInit, so until the first setSeries every button
		// toggles on its own, and each later call makes fresh groups.
		ButtonGroup bg=new ButtonGroup();

		bg.add(rbLeft);
		bg.add(rbRight);
		bg.add(rbLeftRight);
		bg.add(rbTop);
		bg.add(rbBottom);
		bg.add(rbTopBottom);

		ButtonGroup bg2=new ButtonGroup();
		bg2.add(rbPercent);
		bg2.add(rbPixels);

		// Each button is set from a comparison with the series' current style, so for each of the
		// six styles only its own button is told true. setSelected does not fire ActionEvents, so
		// loading writes nothing back.
		rbLeft.setSelected(customError.getErrorStyle() == ErrorStyle.LEFT);
		rbRight.setSelected(customError.getErrorStyle() == ErrorStyle.RIGHT);
		rbLeftRight.setSelected(customError.getErrorStyle() == ErrorStyle.LEFTRIGHT);
		rbTop.setSelected(customError.getErrorStyle() == ErrorStyle.TOP);
		rbBottom.setSelected(customError.getErrorStyle() == ErrorStyle.BOTTOM);
		rbTopBottom.setSelected(customError.getErrorStyle() == ErrorStyle.TOPBOTTOM);
	}

	/**
	 * The layout is null, so every control sits at the absolute Rectangle given here; moving one
	 * means editing its bounds by hand. Each mnemonic is the first character of a localized
	 * string, and charAt(0) throws on an empty string. The constructor catches that throw, which
	 * leaves the remaining controls unconfigured.
	 */
	private void jbInit() throws Exception {
		this.setLayout(null);
		// The style radio buttons sit in jPanel2 under border20, and the unit buttons sit in
		// jPanel1 under border22.
		jPanel2.setBorder(border20);
		jPanel2.setBounds(new Rectangle(11, 104, 233, 89));
		jPanel2.setLayout(null);
		rbLeft.setMnemonic(Language.getString("L12").charAt(0));
		rbLeft.setText(Language.getString("Left"));
		rbLeft.setBounds(new Rectangle(11, 16, 93, 23));
		rbLeft.addActionListener(new ErrBarEditor_rbLeft_actionAdapter(this));
		rbRight.setMnemonic(Language.getString("R10").charAt(0));
		rbRight.setText(Language.getString("Right"));
		rbRight.setBounds(new Rectangle(11, 38, 93, 23));
		rbRight.addActionListener(new ErrBarEditor_rbRight_actionAdapter(this));
		rbLeftRight.setMnemonic(Language.getString("A9").charAt(0));
		rbLeftRight.setText(Language.getString("Left_and_Right"));
		rbLeftRight.setBounds(new Rectangle(11, 60, 101, 23));
		rbLeftRight.addActionListener(new ErrBarEditor_rbLeftRight_actionAdapter(this));
		rbTop.setMnemonic(Language.getString("T12").charAt(0));
		rbTop.setText(Language.getString("Top"));
		rbTop.setBounds(new Rectangle(113, 16, 104, 23));
		rbTop.addActionListener(new ErrBarEditor_rbTop_actionAdapter(this));
		spBarWidth.setBounds(new Rectangle(81, 47, 53, 23));
		spBarWidth.addChangeListener(new ErrBarEditor_spBarWidth_changeAdapter(this));
		jLabel3.setDisplayedMnemonic(Language.getString("O34").charAt(0));
		jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
		// Because of setLabelFor, the label's mnemonic moves focus to the width spinner.
		jLabel3.setLabelFor(spBarWidth);
		jLabel3.setText(Language.getString("Error_Width"));
		jLabel3.setBounds(new Rectangle(5, 51, 70, 14));
		bPen.setBounds(new Rectangle(16, 15, 75, 23));
		bPen.setMnemonic(Language.getString("B20").charAt(0));
		bPen.setText(Language.getString("Border"));
		cbColorEach.setMnemonic(Language.getString("C22").charAt(0));
		cbColorEach.setText(Language.getString("color_each"));
		cbColorEach.setBounds(new Rectangle(16, 77, 92, 23));
		cbColorEach.addActionListener(new ErrBarEditor_cbColorEach_actionAdapter(this));
		rbBottom.setText(Language.getString("Bottom"));
		rbBottom.setBounds(new Rectangle(113, 38, 93, 23));
		rbBottom.setMnemonic(Language.getString("B21").charAt(0));
		rbBottom.addActionListener(new ErrBarEditor_rbBottom_actionAdapter(this));
		rbTopBottom.setMnemonic(Language.getString("O35").charAt(0));
		rbTopBottom.setText(Language.getString("Top_and_Bottom"));
		rbTopBottom.setBounds(new Rectangle(112, 60, 114, 23));
		rbTopBottom.addActionListener(new ErrBarEditor_rbTopBottom_actionAdapter(this));
		jPanel1.setBorder(border22);
		jPanel1.setBounds(new Rectangle(153, 13, 92, 76));
		jPanel1.setLayout(null);
		rbPercent.setMnemonic(Language.getString("E20").charAt(0));
		rbPercent.setText(Language.getString("Percent"));
		rbPercent.setBounds(new Rectangle(10, 19, 63, 23));
		rbPercent.addActionListener(new ErrBarEditor_rbPercent_actionAdapter(this));
		rbPixels.setMnemonic(Language.getString("I10").charAt(0));
		rbPixels.setText(Language.getString("Pixels"));
		rbPixels.setBounds(new Rectangle(10, 46, 63, 23));
		rbPixels.addActionListener(new ErrBarEditor_rbPixels_actionAdapter(this));
		// Radio buttons go into their titled panels; the label, spinner, check box, pen button and
		// both panels go directly onto the editor.
		jPanel2.add(rbRight, null);
		jPanel2.add(rbLeft, null);
		jPanel2.add(rbLeftRight, null);
		jPanel2.add(rbTopBottom, null);
		jPanel2.add(rbTop, null);
		jPanel2.add(rbBottom, null);
		add(jLabel3, null);
		add(spBarWidth, null);
		add(cbColorEach, null);
		add(jPanel1, null);
		jPanel1.add(rbPercent, null);
		jPanel1.add(rbPixels, null);
		add(bPen, null);
		add(jPanel2, null);
	}

	/**
	 * Runs both on user edits and when setSeries calls setValue; the cast depends on the spinner's
	 * default integer model.
	 */
	public void spBarWidth_stateChanged(ChangeEvent e) {
		customError.setErrorWidth(((Integer)spBarWidth.getValue()).intValue());
	}

	public void cbColorEach_actionPerformed(ActionEvent e) {
		customError.setColorEach(cbColorEach.isSelected());
	}

	/**
	 * A radio button fires on every click, including a click on the one already selected, so the
	 * same unit may be written again.
	 */
	public void rbPercent_actionPerformed(ActionEvent e) {
		customError.setErrorWidthUnits(ErrorWidthUnit.PERCENT);
	}

	public void rbPixels_actionPerformed(ActionEvent e) {
		customError.setErrorWidthUnits(ErrorWidthUnit.PIXELS);
	}

	/**
	 * Each style handler sets one ErrorStyle, and the button group keeps the visible choice down
	 * to that one style.
	 */
	public void rbLeft_actionPerformed(ActionEvent e) {
		customError.setErrorStyle(ErrorStyle.LEFT);
	}

	public void rbRight_actionPerformed(ActionEvent e) {
		customError.setErrorStyle(ErrorStyle.RIGHT );
	}

	public void rbLeftRight_actionPerformed(ActionEvent e) {
		customError.setErrorStyle(ErrorStyle.LEFTRIGHT);
	}

	public void rbTop_actionPerformed(ActionEvent e) {
		customError.setErrorStyle(ErrorStyle.TOP);
	}

	public void rbBottom_actionPerformed(ActionEvent e) {
		customError.setErrorStyle(ErrorStyle.BOTTOM);
	}

	public void rbTopBottom_actionPerformed(ActionEvent e) {
		customError.setErrorStyle(ErrorStyle.TOPBOTTOM);
	}

}
