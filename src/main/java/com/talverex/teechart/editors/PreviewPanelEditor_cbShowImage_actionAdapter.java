/*
 * Forwards action events from the show-image check box to cbShowImage_actionPerformed on the
 * PreviewPanelEditor given at construction, which does the actual handling.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviewPanelEditor_cbShowImage_actionAdapter implements ActionListener {
    private PreviewPanelEditor adaptee;
    PreviewPanelEditor_cbShowImage_actionAdapter(PreviewPanelEditor adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cbShowImage_actionPerformed(e);
    }
}
