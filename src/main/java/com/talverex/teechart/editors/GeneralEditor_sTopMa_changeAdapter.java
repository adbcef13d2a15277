/*
 * Forwards each change event from the top margin spinner to GeneralEditor.sTopMa_stateChanged,
 * which writes the value unless the editor is setting the margins itself.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class GeneralEditor_sTopMa_changeAdapter implements ChangeListener {

    private GeneralEditor adaptee;

    GeneralEditor_sTopMa_changeAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        adaptee.sTopMa_stateChanged(e);
    }
}
