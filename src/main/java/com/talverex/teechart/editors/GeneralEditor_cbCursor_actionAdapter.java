/*
 * Forwards each action event from the cursor combo box to GeneralEditor.cbCursor_actionPerformed,
 * which sets the chart parent's cursor from the selected index.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_cbCursor_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_cbCursor_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.cbCursor_actionPerformed(e);
    }
}
