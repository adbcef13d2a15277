/*
 * Forwards each change event from the left margin spinner to GeneralEditor.sLeftMa_stateChanged,
 * which writes the value unless the editor is setting the margins itself.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class GeneralEditor_sLeftMa_changeAdapter implements ChangeListener {

    private GeneralEditor adaptee;

    GeneralEditor_sLeftMa_changeAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        adaptee.sLeftMa_stateChanged(e);
    }
}
