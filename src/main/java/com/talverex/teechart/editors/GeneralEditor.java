/*
 * Builds a Swing panel that edits a chart's panel margins and margin units, the chart parent's
 * cursor, the panning mode and mouse button, and the zoom's allow, animation, brush and pen
 * settings. The no-arg constructor lays out the components through jbInit and fills the combo
 * boxes. The chart constructor then copies the chart's current settings into the controls and
 * keeps the chart and its zoom in fields. Each control's event reaches a handler method, mostly
 * through a small adapter class per control, and most handlers write the new value straight to the
 * chart or its zoom. The settingMargins flag is raised whenever the editor itself changes the
 * margin spinners, so their change events write nothing back.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Panel;
import com.talverex.teechart.PanelMarginUnits;
import com.talverex.teechart.ScrollMode;
import com.talverex.teechart.Zoom;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Editor panel for general chart properties: margins, cursor, scrolling and
 * zoom.
 */
public class GeneralEditor extends JPanel {

    /**
     * Zoom settings of the edited chart, read once by the chart constructor and used by the zoom
     * check box and pattern button handlers.
     */
    private Zoom chartZoom;

    /**
     * Null until the chart constructor sets it; the handlers that check for null are the ones
     * reachable while the no-arg constructor is still filling the combo boxes.
     */
    private Chart chart;

    /**
     * True while the editor itself sets the margin spinners: their change events then write
     * nothing, so a fractional margin is not replaced by the spinner's whole number.
     */
    private boolean settingMargins;

    public GeneralEditor(Chart c) {
        // Runs jbInit and fills the combos first, so every listener from jbInit is attached and
        // every combo has items before the chart's values are copied in.
        this();

        chart = c;
        // Kept so the zoom handlers need not go back through the chart.
        chartZoom = c.getZoom();

        Panel p = c.getPanel();

        // Margins are truncated to whole numbers for the spinners, so a margin of 12.9 shows as
        // 12; the chart keeps 12.9 until the user changes that spinner.
        settingMargins = true;
        sLeftMa.setValue(new Integer((int) p.getMarginLeft()));
        sTopMa.setValue(new Integer((int) p.getMarginTop()));
        sRightMa.setValue(new Integer((int) p.getMarginRight()));
        sBotMa.setValue(new Integer((int) p.getMarginBottom()));

        // Selecting the index fires an action event, so jComboBox1_actionPerformed runs now with
        // chart set: it writes the units back and gives all four spinners the range for those
        // units, 0 to 100 for index 0 or 0 to 2000 otherwise.
        jComboBox1.setSelectedIndex(p.getMarginUnits().getValue());
        settingMargins = false;

        // setSelected fires no action event, so these two lines do not call back into the zoom
        // setters.
        cbAllowZoom.setSelected(c.getZoom().getAllow());
        cbAnimatedZoom.setSelected(c.getZoom().getAnimated());
        bZoomPen.setPen(c.getZoom().getPen());

        // Added only after the initial values are set, so the writes above never reach this
        // listener; the adapters attached in jbInit are already in place and are held off by
        // settingMargins instead.
        sLeftMa.addChangeListener(sMarginListener);
        sTopMa.addChangeListener(sMarginListener);
        sRightMa.addChangeListener(sMarginListener);
        sBotMa.addChangeListener(sMarginListener);

        // Grouping makes the four scroll buttons exclusive, so selecting one clears the others;
        // the setSelected calls below fire no action event and so write no mode back.
        ButtonGroup bg = new ButtonGroup();
        bg.add(rbScrollNone);
        bg.add(rbScrollHoriz);
        bg.add(rbScrollVert);
        bg.add(rbScrollBoth);

        // The radio button is picked from the scroll mode; any mode other than none, vertical and
        // horizontal is both.
        switch (c.getPanning().getAllow()) {
        case NONE:
            rbScrollNone.setSelected(true);
            break;
        case VERTICAL:
            rbScrollVert.setSelected(true);
            break;
        case HORIZONTAL:
            rbScrollHoriz.setSelected(true);
            break;
        default:
            rbScrollBoth.setSelected(true);
            break;
        }

        // The index is the mouse button number minus one: MouseEvent.BUTTON3, which is 3, selects
        // index 2, the third item added. A button value of 0 gives index -1, which clears the
        // selection and matches no case in cbScrollMouse_actionPerformed.
        cbScrollMouse.setSelectedIndex(c.getPanning().getMouseButton() - 1);
        // The cursor's type number is used directly as the combo index; the action event this
        // fires makes cbCursor_actionPerformed set a new Cursor of that same type on the parent.
        cbCursor.setSelectedIndex(c.getParent().getCursor().getType());
    }

    /**
     * Shared by the four margin spinners. It picks the margin to write by comparing the event
     * source with each spinner, so anything other than the top, right or bottom spinner falls
     * through to the left margin.
     */
    private final ChangeListener sMarginListener = new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent e) {
            if (settingMargins)
                return;
            JSpinner spinner = (JSpinner) e.getSource();
            // A JSpinner built with no arguments has a number model holding Integer values, and
            // the constructor also sets Integers, so the cast holds for these spinners.
            Integer value = (Integer) spinner.getValue();
            // Apply the value to the margin belonging to the changed spinner
            if (spinner == sTopMa) {
                chart.getPanel().setMarginTop(value.intValue());
            } else if (spinner == sRightMa) {
                chart.getPanel().setMarginRight(value.intValue());
            } else if (spinner == sBotMa) {
                chart.getPanel().setMarginBottom(value.intValue());
            } else {
                chart.getPanel().setMarginLeft(value.doubleValue());
            }
        }
    };

    /**
     * Items are added only after jbInit has attached the action listeners, so adding the first
     * item to each combo selects it and fires an action event while chart is still null.
     */
    public GeneralEditor() {
        try {
            jbInit();
        } catch (Exception ex) {
            // A failure in jbInit is printed and construction carries on, so the combos below are
            // still filled.
            ex.printStackTrace();
        }

        // Index 0 is percent and index 1 is pixels; jComboBox1_actionPerformed and the units value
        // read by the chart constructor depend on this order.
        jComboBox1.addItem(Language.getString("Percent"));
        jComboBox1.addItem(Language.getString("Pixels"));

        // Indices 0, 1 and 2 stand for MouseEvent.BUTTON1, BUTTON2 and BUTTON3 in
        // cbScrollMouse_actionPerformed.
        cbScrollMouse.addItem(Language.getString("Left"));
        cbScrollMouse.addItem(Language.getString("Middle"));
        cbScrollMouse.addItem(Language.getString("Right"));

        // Cursors
        Utils.addCursorsToCombo(cbCursor);
    }

    /**
     * Lays out every control, attaches its adapter, and assembles the panels. The left-hand panel
     * holds the preview button, the margins box and the cursor combo, and a tabbed pane holds the
     * Scroll and Zoom pages. Most inner panels use a null layout, so each control is placed by its
     * absolute bounds.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        jPanel1.setBorder(border2);
        jPanel1.setBounds(new Rectangle(6, 36, 157, 148));
        // With a null layout the bounds set on each child are its only placement; changing a size
        // means changing these rectangles.
        jPanel1.setLayout(null);

        sRightMa.setBounds(new Rectangle(93, 55, 49, 19));
        sRightMa.addChangeListener(new GeneralEditor_sRightMa_changeAdapter(this));
        sTopMa.setBounds(new Rectangle(53, 28, 51, 20));
        sTopMa.addChangeListener(new GeneralEditor_sTopMa_changeAdapter(this));
        sLeftMa.setBounds(new Rectangle(11, 55, 53, 19));
        sLeftMa.addChangeListener(new GeneralEditor_sLeftMa_changeAdapter(this));
        sBotMa.setBounds(new Rectangle(53, 81, 54, 19));
        sBotMa.addChangeListener(new GeneralEditor_sBotMa_changeAdapter(this));

        // The mnemonic is the first character of a localized string, so it follows the current
        // language.
        jLabel1.setDisplayedMnemonic(Language.getString("U").charAt(0));
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setLabelFor(jComboBox1);
        jLabel1.setText(Language.getString("Units"));
        jLabel1.setBounds(new Rectangle(8, 116, 55, 17));

        jComboBox1.setBounds(new Rectangle(66, 115, 81, 19));
        jComboBox1.addActionListener(new GeneralEditor_jComboBox1_actionAdapter(this));

        cbCursor.setBounds(new Rectangle(70, 192, 81, 19));
        cbCursor.addActionListener(new GeneralEditor_cbCursor_actionAdapter(this));

        jLabel2.setDisplayedMnemonic(Language.getString("C2").charAt(0));
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setLabelFor(cbCursor);
        jLabel2.setText(Language.getString("Cursor"));
        jLabel2.setBounds(new Rectangle(8, 193, 59, 17));

        jButton1.setBounds(new Rectangle(6, 6, 149, 25));
        jButton1.setMnemonic(Language.getString("E").charAt(0));
        jButton1.setText(Language.getString("Print_Preview"));
        jButton1.addActionListener(new GeneralEditor_jButton1_actionAdapter(this));

        jPanel3.setLayout(null);

        jPanel4.setBorder(border4);
        jPanel4.setBounds(new Rectangle(15, 15, 131, 120));
        jPanel4.setLayout(null);

        rbScrollNone.setMnemonic(Language.getString("N").charAt(0));
        rbScrollNone.setText(Language.getString("None"));
        rbScrollNone.setBounds(new Rectangle(9, 19, 110, 23));
        rbScrollNone.addActionListener(new GeneralEditor_rbScrollNone_actionAdapter(this));
        rbScrollBoth.setText(Language.getString("Both"));
        rbScrollBoth.setBounds(new Rectangle(9, 89, 111, 23));
        rbScrollBoth.addActionListener(new GeneralEditor_rbScrollBoth_actionAdapter(this));
        rbScrollHoriz.setText(Language.getString("Horizontal"));
        rbScrollHoriz.setBounds(new Rectangle(9, 43, 113, 23));
        rbScrollHoriz.addActionListener(new GeneralEditor_rbScrollHoriz_actionAdapter(this));
        rbScrollVert.setText(Language.getString("Vertical"));
        rbScrollVert.setBounds(new Rectangle(9, 66, 111, 23));
        rbScrollVert.addActionListener(new GeneralEditor_rbScrollVert_actionAdapter(this));

        jLabel3.setDisplayedMnemonic(Language.getString("M").charAt(0));
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setLabelFor(cbScrollMouse);
        jLabel3.setText(Language.getString("Mouse_Button"));
        jLabel3.setBounds(new Rectangle(23, 147, 79, 19));

        cbScrollMouse.setBounds(new Rectangle(23, 168, 120, 19));
        cbScrollMouse.addActionListener(new GeneralEditor_cbScrollMouse_actionAdapter(this));

        cbAllowZoom.setMnemonic(Language.getString("A1").charAt(0));
        cbAllowZoom.setText(Language.getString("Allow"));
        cbAllowZoom.setBounds(new Rectangle(12, 7, 83, 23));
        cbAllowZoom.addActionListener(new GeneralEditor_jCheckBox1_actionAdapter(this));

        jPanel2.setLayout(null);

        cbAnimatedZoom.setMnemonic(Language.getString("I").charAt(0));
        cbAnimatedZoom.setText(Language.getString("Animated"));
        cbAnimatedZoom.setBounds(new Rectangle(12, 28, 116, 22));
        cbAnimatedZoom.addActionListener(new GeneralEditor_cbAnimatedZoom_actionAdapter(this));

        jButton2.setBounds(new Rectangle(94, 64, 78, 25));
        jButton2.setMargin(new Insets(2, 1, 2, 1));
        jButton2.setMnemonic(Language.getString("A2").charAt(0));
        jButton2.setText(Language.getString("Pattern"));
        jButton2.addActionListener(new GeneralEditor_jButton2_actionAdapter(this));

        jPanel5.setLayout(null);
        // BorderLayout honours only the width of a WEST component, so this fixes the left panel at
        // 170 pixels while its height stretches to fill.
        jPanel5.setPreferredSize(new Dimension(170, 1));

        // Gets no action listener here; the chart constructor gives it the zoom pen through
        // setPen.
        bZoomPen.setBounds(new Rectangle(12, 64, 78, 25));
        bZoomPen.setMnemonic(Language.getString("B").charAt(0));
        bZoomPen.setText(Language.getString("Border"));

        jPanel1.add(jComboBox1, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(sTopMa, null);
        jPanel1.add(sLeftMa, null);
        jPanel1.add(sRightMa, null);
        jPanel1.add(sBotMa, null);
        jPanel5.add(cbCursor, null);
        jPanel5.add(jLabel2, null);
        jPanel5.add(jPanel1, null);
        jPanel2.add(cbAllowZoom, null);
        jPanel2.add(cbAnimatedZoom, null);
        jPanel2.add(jButton2, null);
        jPanel2.add(bZoomPen, null);
        // The Scroll tab is added before the Zoom tab, so Scroll is the first page.
        jTabbedPane1.add(jPanel3, Language.getString("Scroll"));

        jPanel4.add(rbScrollHoriz, null);
        jPanel4.add(rbScrollVert, null);
        jPanel4.add(rbScrollBoth, null);
        jPanel4.add(rbScrollNone, null);
        jPanel3.add(jLabel3, null);
        jPanel3.add(cbScrollMouse, null);
        jPanel3.add(jPanel4, null);
        jPanel5.add(jButton1, null);
        this.add(jPanel5, BorderLayout.WEST);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel2, Language.getString("Zoom"));
    }

    JPanel jPanel1 = new JPanel();

    /**
     * The etched base that the titled Margins border is drawn around.
     */
    Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

    Border border2 = new TitledBorder(border1, Language.getString("Margins"));

    /**
     * The four margin spinners have no limits until setUpDownLimits runs on the first units change
     * with a chart set.
     */
    JSpinner sTopMa = new JSpinner();

    JSpinner sRightMa = new JSpinner();

    JSpinner sLeftMa = new JSpinner();

    JSpinner sBotMa = new JSpinner();

    JLabel jLabel1 = new JLabel();

    /**
     * Margin units: index 0 is percent and index 1 is pixels.
     */
    JComboBox jComboBox1 = new JComboBox<>();

    /**
     * The selected index is used as the cursor type number in both directions.
     */
    JComboBox cbCursor = new JComboBox<>();

    JLabel jLabel2 = new JLabel();

    JTabbedPane jTabbedPane1 = new JTabbedPane();

    JPanel jPanel2 = new JPanel();

    JPanel jPanel3 = new JPanel();

    JButton jButton1 = new JButton();

    JPanel jPanel4 = new JPanel();

    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    Border border4 = new TitledBorder(border3, Language.getString("Allow_Scroll"));

    JRadioButton rbScrollNone = new JRadioButton();

    JRadioButton rbScrollBoth = new JRadioButton();

    JRadioButton rbScrollHoriz = new JRadioButton();

    JRadioButton rbScrollVert = new JRadioButton();

    JLabel jLabel3 = new JLabel();

    /**
     * The selected index plus one equals the MouseEvent button number.
     */
    JComboBox cbScrollMouse = new JComboBox();

    JCheckBox cbAllowZoom = new JCheckBox();

    JCheckBox cbAnimatedZoom = new JCheckBox();

    JButton jButton2 = new JButton();

    JPanel jPanel5 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    ButtonPen bZoomPen = new ButtonPen();

    /**
     * Only a click reaches this, since the constructor's setSelected fires no action event.
     */
    public void jCheckBox1_actionPerformed(ActionEvent e) {
        chartZoom.setAllow(cbAllowZoom.isSelected());
    }

    public void cbAnimatedZoom_actionPerformed(ActionEvent e) {
        chartZoom.setAnimated(cbAnimatedZoom.isSelected());
    }

    /**
     * Hands the zoom's brush, together with this panel, to BrushEditor.edit.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        BrushEditor.edit(this, chartZoom.getBrush());
    }

    /**
     * Switches units and then rescales the spinner limits: index 0 sets PERCENT with a range of 0
     * to 100, and index 1 sets PIXELS with a range of 0 to 2000. Values already in the spinners
     * are left as they are.
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
        if (chart != null) {
            if (jComboBox1.getSelectedIndex() == 0) {
                chart.getPanel().setMarginUnits(PanelMarginUnits.PERCENT);
                setUpDownLimits(0, 100);
            } else {
                chart.getPanel().setMarginUnits(PanelMarginUnits.PIXELS);
                setUpDownLimits(0, 2000);
            }
        }
    }

    /**
     * Assumes the spinner's model is a SpinnerNumberModel, which holds for JSpinners built with no
     * arguments.
     */
    private static void setUpDownLimit(JSpinner sb, int min, int max) {
        ((SpinnerNumberModel) sb.getModel()).setMinimum(new Integer(min));
        ((SpinnerNumberModel) sb.getModel()).setMaximum(new Integer(max));
    }

    /**
     * Gives all four margin spinners the same range. The spinners fire change events as their
     * limits change, and those write nothing.
     */
    private void setUpDownLimits(int min, int max) {
        settingMargins = true;
        setUpDownLimit(sBotMa, min, max);
        setUpDownLimit(sTopMa, min, max);
        setUpDownLimit(sLeftMa, min, max);
        setUpDownLimit(sRightMa, min, max);
        // Resets the flag to false rather than restoring its earlier value, so during the chart
        // constructor the flag is already down once the units combo's event has run.
        settingMargins = false;
    }

    public void jButton1_actionPerformed(ActionEvent e) {
        PreviewDialog.showModal(chart);
    }

    /**
     * The four scroll handlers run only on a click, because setSelected in the constructor fires
     * no action event.
     */
    public void rbScrollNone_actionPerformed(ActionEvent e) {
        chart.getPanning().setAllow(ScrollMode.NONE);
    }

    public void rbScrollHoriz_actionPerformed(ActionEvent e) {
        chart.getPanning().setAllow(ScrollMode.HORIZONTAL);
    }

    public void rbScrollVert_actionPerformed(ActionEvent e) {
        chart.getPanning().setAllow(ScrollMode.VERTICAL);
    }

    public void rbScrollBoth_actionPerformed(ActionEvent e) {
        chart.getPanning().setAllow(ScrollMode.BOTH);
    }

    /**
     * Builds a new Cursor from the index taken as a type number, so index 0 gives cursor type 0.
     */
    public void cbCursor_actionPerformed(ActionEvent e) {
        if (chart != null) {
            chart.getParent().setCursor(new Cursor(cbCursor.getSelectedIndex()));
        }
    }

    /**
     * The four margin handlers write the spinner's whole-number value unless the editor itself is
     * setting the spinners.
     */
    public void sTopMa_stateChanged(ChangeEvent e) {
        if (!settingMargins)
            chart.getPanel().setMarginTop(((Integer) sTopMa.getValue()).intValue());
    }

    public void sBotMa_stateChanged(ChangeEvent e) {
        if (!settingMargins)
            chart.getPanel().setMarginBottom(((Integer) sBotMa.getValue()).intValue());
    }

    public void sLeftMa_stateChanged(ChangeEvent e) {
        if (!settingMargins)
            this.chart.getPanel().setMarginLeft(((Integer) sLeftMa.getValue()).intValue());
    }

    public void sRightMa_stateChanged(ChangeEvent e) {
        if (!settingMargins)
            chart.getPanel().setMarginRight(((Integer) sRightMa.getValue()).intValue());
    }

    /**
     * Maps the index to a MouseEvent button, so "Middle" at index 1 gives BUTTON2. Any other
     * index, such as -1 when nothing is selected, matches no case and writes nothing.
     */
    public void cbScrollMouse_actionPerformed(ActionEvent e) {
        if (chart != null)
            switch (cbScrollMouse.getSelectedIndex()) {
            case 0:
                chart.getPanning().setMouseButton(MouseEvent.BUTTON1);
                break;
            case 1:
                chart.getPanning().setMouseButton(MouseEvent.BUTTON2);
                break;
            case 2:
                chart.getPanning().setMouseButton(MouseEvent.BUTTON3);
                break;

            }
    }
}
