/*
 * Relays every selection change of ChartEditorPanel's tree to jTree1_valueChanged, which swaps in
 * the editor page for the newly selected node; that panel's jbInit registers it.
 */
package com.talverex.teechart.editors;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class ChartEditor_jTree1_treeSelectionAdapter implements TreeSelectionListener {
		private ChartEditorPanel adaptee;

		ChartEditor_jTree1_treeSelectionAdapter( ChartEditorPanel adaptee ) {
			this.adaptee=adaptee;
		}

		public void valueChanged( TreeSelectionEvent e ) {
			adaptee.jTree1_valueChanged( e );
		}
	}
