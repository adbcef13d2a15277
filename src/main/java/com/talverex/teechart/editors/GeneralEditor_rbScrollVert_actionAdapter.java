/*
 * Forwards each action event from the vertical scroll radio button to
 * GeneralEditor.rbScrollVert_actionPerformed, which sets the chart's panning mode to VERTICAL.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_rbScrollVert_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_rbScrollVert_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.rbScrollVert_actionPerformed(e);
    }
}
