/*
 * Swing panel for editing a FastLine series. It covers the line pen, through an embedded
 * ChartPenEditor, plus stairs mode with its inverted option, draw-all-points, ignore-nulls and
 * color-each. setSeries stores the series and copies its values into the controls, and each check
 * box handler then writes one property back to it. setSeries must come first, because until then
 * fast is null. The Inverted box is enabled only while Stairs is checked.
 */
package com.talverex.teechart.editors.series;

import com.talverex.teechart.editors.BaseSeriesEditor;
import com.talverex.teechart.editors.ChartPenEditor;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.FastLine;
import com.talverex.teechart.styles.Series;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class FastLineEditor extends BaseSeriesEditor {
	/**
	 * Null until setSeries runs; every handler below dereferences it.
	 */
	private FastLine fast;

    JPanel jPanel1= new JPanel();
	ChartPenEditor penEditor=new ChartPenEditor();

	BorderLayout borderLayout1 = new BorderLayout();

    public FastLineEditor() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These steps run after jbInit, so jPanel1 already has its BorderLayout and the pen panel
        // fills its center. They run even if jbInit threw. The pen editor's own visible box is
        // hidden here.
        penEditor.cbVisible.setVisible(false);
        jPanel1.add(penEditor.penPanel,BorderLayout.CENTER);
    }

	JPanel jPanel2= new JPanel();
	JCheckBox cbStairs= new JCheckBox();
	Border border1 = BorderFactory.createEtchedBorder(
		EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border2 = new TitledBorder(
		border1,com.talverex.teechart.languages.Language.getString("Line_mode"));
	JCheckBox cbInverted = new JCheckBox();
	JCheckBox cbEach= new JCheckBox();
	JCheckBox cbDrawAll= new JCheckBox();
	JCheckBox cbIgnoreNulls= new JCheckBox();
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));

	/**
	 * The pen editor is refreshed from the series' line pen, not from a copy. setSelected fires no
	 * ActionEvent, so loading the check boxes writes nothing back to the series.
	 */
	public void setSeries(Series series, JTabbedPane tabbedPane) {
	    fast=(FastLine)series;
		penEditor.refreshControls(fast.getLinePen());
		cbStairs.setSelected(fast.getStairs());
		cbInverted.setSelected(fast.getInvertedStairs());
		cbInverted.setEnabled(fast.getStairs());
		cbDrawAll.setSelected(fast.getDrawAllPoints());
		cbIgnoreNulls.setSelected(fast.getIgnoreNulls());
		cbEach.setSelected(fast.getColorEach());
	}

    /**
     * The layout is null, so each control sits at the fixed Rectangle given here. An empty
     * localized string used for a mnemonic makes charAt(0) throw, and the constructor then catches
     * it.
     */
    private void jbInit() throws Exception {
        this.setLayout(null);
		jPanel1.setBorder(border3);
		jPanel1.setBounds(new Rectangle(6, 3, 269, 131));
		jPanel1.setLayout(borderLayout1);

		jPanel2.setBorder(border2);
		jPanel2.setBounds(new Rectangle(6, 137, 106, 68));
		jPanel2.setLayout(null);
		cbStairs.setMnemonic(Language.getString("S23").charAt(0));
		cbStairs.setText(Language.getString("Stairs"));
		cbStairs.setBounds(new Rectangle(7, 14, 81, 23));
		cbStairs.addActionListener(new FastLineEditor_cbStairs_actionAdapter(this));
		// Inverted starts disabled and is enabled while Stairs is on, by setSeries and the Stairs
		// handler.
		cbInverted.setEnabled(false);
		cbInverted.setMnemonic(Language.getString("I12").charAt(0));
		cbInverted.setText(Language.getString("Inverted"));
		cbInverted.setBounds(new Rectangle(7, 35, 81, 23));
		cbInverted.addActionListener(new FastLineEditor_cbInverted_actionAdapter(this));
		cbEach.setMnemonic(Language.getString("E3").charAt(0));
		cbEach.setText(Language.getString("Color_each"));
		cbEach.setBounds(new Rectangle(137, 148, 81, 23));
		cbEach.addActionListener(new FastLineEditor_cbEach_actionAdapter(this));
		cbDrawAll.setMnemonic(Language.getString("A2").charAt(0));
		// Draw-all-points and ignore-nulls both start checked, but only until setSeries overwrites
		// them from the series.
		cbDrawAll.setSelected(true);
		cbDrawAll.setText(Language.getString("Draw_all_points"));
		cbDrawAll.setBounds(new Rectangle(9, 209, 103, 23));
		cbDrawAll.addActionListener(new FastLineEditor_cbDrawAll_actionAdapter(this));
		cbIgnoreNulls.setMnemonic(Language.getString("N").charAt(0));
		cbIgnoreNulls.setSelected(true);
		cbIgnoreNulls.setText(Language.getString("Ignore_Nulls"));
		cbIgnoreNulls.setBounds(new Rectangle(137, 210, 112, 23));
		cbIgnoreNulls.addActionListener(new FastLineEditor_cbIgnoreNulls_actionAdapter(this));
		jPanel2.add(cbInverted, null);
		jPanel2.add(cbStairs, null);
		this.add(cbDrawAll, null);
		this.add(cbIgnoreNulls, null);
		this.add(cbEach, null);
		this.add(jPanel1, null);
		this.add(jPanel2, null);

    }

	/**
	 * Enabling Inverted follows the new Stairs state. Unchecking Stairs leaves the series'
	 * inverted flag as it was and only greys out the box.
	 */
	public void cbStairs_actionPerformed(ActionEvent e) {
		fast.setStairs(cbStairs.isSelected());
		cbInverted.setEnabled(cbStairs.isSelected());
	}

	public void cbInverted_actionPerformed(ActionEvent e) {
		fast.setInvertedStairs(cbInverted.isSelected());
	}

	public void cbDrawAll_actionPerformed(ActionEvent e) {
		fast.setDrawAllPoints(cbDrawAll.isSelected());
	}

	public void cbIgnoreNulls_actionPerformed(ActionEvent e) {
		fast.setIgnoreNulls(cbIgnoreNulls.isSelected());
	}

	public void cbEach_actionPerformed(ActionEvent e) {
		fast.setColorEach(cbEach.isSelected());
	}
}
