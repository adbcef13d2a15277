/*
 * Forwards action events from jRadioButton3 to jRadioButton3_actionPerformed on the
 * PreviewPanelEditor given at construction, so the editor itself handles the change.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviewPanelEditor_jRadioButton3_actionAdapter implements ActionListener {
    private PreviewPanelEditor adaptee;
    PreviewPanelEditor_jRadioButton3_actionAdapter(PreviewPanelEditor adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton3_actionPerformed(e);
    }
}
