/*
 * Forwards each action event from the mouse-button combo box to
 * GeneralEditor.cbScrollMouse_actionPerformed, which maps the selected index to the panning mouse
 * button.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GeneralEditor_cbScrollMouse_actionAdapter implements ActionListener {
    private GeneralEditor adaptee;

    GeneralEditor_cbScrollMouse_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.cbScrollMouse_actionPerformed(e);
    }
}
