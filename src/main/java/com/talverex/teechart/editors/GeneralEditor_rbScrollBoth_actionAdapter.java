/*
 * Forwards each action event from the both-directions scroll radio button to
 * GeneralEditor.rbScrollBoth_actionPerformed, which sets the chart's panning mode to BOTH.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_rbScrollBoth_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_rbScrollBoth_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.rbScrollBoth_actionPerformed(e);
    }
}
