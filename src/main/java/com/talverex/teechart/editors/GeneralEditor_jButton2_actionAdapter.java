/*
 * Forwards each action event from the pattern button to GeneralEditor.jButton2_actionPerformed,
 * which hands the zoom's brush to the brush editor.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_jButton2_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_jButton2_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
