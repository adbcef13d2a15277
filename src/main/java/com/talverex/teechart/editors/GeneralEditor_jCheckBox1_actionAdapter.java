/*
 * Forwards each action event from the allow-zoom check box to
 * GeneralEditor.jCheckBox1_actionPerformed, which copies the box's state to the zoom's allow
 * setting.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_jCheckBox1_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_jCheckBox1_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox1_actionPerformed(e);
    }
}
