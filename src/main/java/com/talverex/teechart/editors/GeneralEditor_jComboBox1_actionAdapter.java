/*
 * Forwards each action event from the margin units combo box to
 * GeneralEditor.jComboBox1_actionPerformed, which sets the units and the range of all four margin
 * spinners.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_jComboBox1_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_jComboBox1_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
