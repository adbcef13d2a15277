/*
 * Forwards each action event from the print preview button to
 * GeneralEditor.jButton1_actionPerformed, which shows the modal preview dialog for the chart.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_jButton1_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_jButton1_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
