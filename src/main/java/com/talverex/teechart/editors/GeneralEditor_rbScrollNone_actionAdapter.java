/*
 * Forwards each action event from the no-scroll radio button to
 * GeneralEditor.rbScrollNone_actionPerformed, which sets the chart's panning mode to NONE.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_rbScrollNone_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_rbScrollNone_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.rbScrollNone_actionPerformed(e);
    }
}
