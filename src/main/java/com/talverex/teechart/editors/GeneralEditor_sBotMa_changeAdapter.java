/*
 * Forwards each change event from the bottom margin spinner to GeneralEditor.sBotMa_stateChanged,
 * which writes the value unless the editor is setting the margins itself.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class GeneralEditor_sBotMa_changeAdapter implements ChangeListener {

    private GeneralEditor adaptee;

    GeneralEditor_sBotMa_changeAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        adaptee.sBotMa_stateChanged(e);
    }
}
