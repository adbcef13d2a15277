/*
 * Forwards each action event from the animated-zoom check box to
 * GeneralEditor.cbAnimatedZoom_actionPerformed, which copies the box's state to the chart's zoom.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralEditor_cbAnimatedZoom_actionAdapter implements ActionListener {

    private GeneralEditor adaptee;

    GeneralEditor_cbAnimatedZoom_actionAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.cbAnimatedZoom_actionPerformed(e);
    }
}
