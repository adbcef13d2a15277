/*
 * Forwards each action event from the horizontal scroll radio button to
 * GeneralEditor.rbScrollHoriz_actionPerformed, which sets the chart's panning mode to HORIZONTAL.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_rbScrollHoriz_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_rbScrollHoriz_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.rbScrollHoriz_actionPerformed(e);
    }
}
