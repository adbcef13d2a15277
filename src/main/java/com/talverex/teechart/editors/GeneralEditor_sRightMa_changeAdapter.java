/*
 * Forwards each change event from the right margin spinner to GeneralEditor.sRightMa_stateChanged,
 * which writes the value unless the editor is setting the margins itself.
 */
package com.talverex.teechart.editors;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class GeneralEditor_sRightMa_changeAdapter implements ChangeListener {

    private GeneralEditor adaptee;

    GeneralEditor_sRightMa_changeAdapter(GeneralEditor adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        adaptee.sRightMa_stateChanged(e);
    }
}
