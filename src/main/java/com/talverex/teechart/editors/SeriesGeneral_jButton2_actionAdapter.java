/*
 * Passes every action event it receives to SeriesGeneral.jButton2_actionPerformed on the editor
 * instance supplied at construction, leaving the event unchanged.
 */
package com.talverex.teechart.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeriesGeneral_jButton2_actionAdapter implements ActionListener
{
 private SeriesGeneral adaptee;
 SeriesGeneral_jButton2_actionAdapter(SeriesGeneral adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
  adaptee.jButton2_actionPerformed(e);
 }
}
