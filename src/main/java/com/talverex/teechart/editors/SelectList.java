/*
 * Swing panel with two lists side by side: items move from the available list on the left to the
 * selected list on the right and back, either the selected ones or all at once, and a selected
 * item on the right can be shifted up or down. Buttons, clicks and caret events reach the handler
 * methods through small adapter classes. Every change goes through Changed, which recomputes
 * button states in EnableButtons and switches on the optional controlToEnable. Both lists hold
 * DefaultListModel instances, which the move code casts to and sometimes replaces.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.languages.Language;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputMethodEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class SelectList extends JPanel {
    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1,Language.getString("Size"));
    JButton bMoveUp = new JButton();
    JButton bMoveDown = new JButton();
    Border border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3,Language.getString("Shadow"));
    Border border5 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(115, 114, 105),new Color(165, 163, 151));
    Border border6 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(115, 114, 105),new Color(165, 163, 151));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JList fromList = new JList();
    Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
    JList toList = new JList();
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
    JButton bRightAll = new JButton();
    JButton bLeftOne = new JButton();
    JButton bLeftAll = new JButton();
    JButton bRightOne = new JButton();
    /**
     * Optional component that is enabled whenever list contents or order change; nothing here
     * disables it again.
     */
    Component controlToEnable=null;

    /**
     * Construct the panel
     */
    public SelectList() {
        // Any exception from building or loading is printed and swallowed, so the constructor
        // always returns a panel, possibly with only part of its setup done.
        try {
            jbInit();
            Load();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Component initialization
     *
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception  {
        // Null layout: each child sits at the fixed pixel bounds set below, so resizing the panel
        // does not move them.
        this.setLayout(null);
        bMoveUp.setBounds(new Rectangle(300, 22, 29, 23));
        bMoveUp.setActionCommand(".");
        // Each mnemonic is the first character of a localized string looked up by key.
        bMoveUp.setMnemonic(Language.getString("O6").charAt(0));
        bMoveUp.addActionListener(new SelectList_bMoveUP_actionAdapter(this));
        bMoveDown.setBounds(new Rectangle(300, 46, 29, 23));
        bMoveDown.setMnemonic(Language.getString("F3").charAt(0));
        bMoveDown.addActionListener(new SelectList_bMoveDown_actionAdapter(this));
        jLabel1.setDisplayedMnemonic(Language.getString("V20").charAt(0));
        jLabel1.setText(Language.getString("Available"));
        jLabel1.setBounds(new Rectangle(9, 6, 69, 15));
        jLabel2.setDisplayedMnemonic(Language.getString("S17").charAt(0));
        jLabel2.setText(Language.getString("Selected"));
        jLabel2.setBounds(new Rectangle(180, 6, 60, 15));
        fromList.setBorder(border7);
        fromList.setBounds(new Rectangle(3, 23, 125, 124));
        fromList.addInputMethodListener(new SelectList_fromList_inputMethodAdapter(this));
        fromList.addMouseListener(new SelectList_fromList_mouseAdapter(this));
        toList.setBorder(border8);
        toList.setBounds(new Rectangle(174, 23, 125, 124));
        toList.addInputMethodListener(new SelectList_toList_inputMethodAdapter(this));
        toList.addMouseListener(new SelectList_toList_mouseAdapter(this));
        bRightAll.setBounds(new Rectangle(129, 48, 44, 23));
        bRightAll.setFont(new Font(Language.getString("Dialog"), Font.PLAIN, 8));
        bRightAll.setActionCommand(".");
        bRightAll.setDisabledIcon(null);
        bRightAll.setMnemonic(Language.getString("O7").charAt(0));
        bRightAll.setText(">>");
        bRightAll.addActionListener(new SelectList_bRightAll_actionAdapter(this));
        bLeftOne.setBounds(new Rectangle(129, 72, 44, 23));
        bLeftOne.setFont(new Font(Language.getString("Dialog"), Font.PLAIN, 11));
        bLeftOne.setActionCommand(".");
        bLeftOne.setMnemonic(Language.getString("O8").charAt(0));
        bLeftOne.setText("<");
        bLeftOne.addActionListener(new SelectList_bLeftOne_actionAdapter(this));
        bLeftAll.setBounds(new Rectangle(129, 96, 44, 23));
        bLeftAll.setFont(new Font(Language.getString("Dialog"), Font.PLAIN, 8));
        bLeftAll.setActionCommand(".");
        bLeftAll.setMnemonic(Language.getString("O9").charAt(0));
        bLeftAll.setText("<<");
        bLeftAll.addActionListener(new SelectList_bLeftAll_actionAdapter(this));
        bRightOne.setBounds(new Rectangle(129, 24, 44, 23));
        bRightOne.setFont(new Font(Language.getString("Dialog"), Font.PLAIN, 11));
        bRightOne.setActionCommand(".");
        bRightOne.setMnemonic(Language.getString("O10").charAt(0));
        bRightOne.setText(">");
        bRightOne.addActionListener(new SelectList_bRightOne_actionAdapter(this));
        this.add(jLabel1, null);
        this.add(fromList, null);
        this.add(jLabel2, null);
        this.add(bLeftAll, null);
        this.add(bRightOne, null);
        this.add(bRightAll, null);
        this.add(bLeftOne, null);
        this.add(bMoveUp,null);
        this.add(bMoveDown,null);
        this.add(toList, null);
        // Both lists get DefaultListModel instances here; MoveList and the reorder handler cast
        // their models to that type.
        toList.setModel(new DefaultListModel());
        fromList.setModel(new DefaultListModel());
    }
    /**
     * Derives each button's state from the current selections and list sizes. Up and down need a
     * selection in toList (signalled by bLeftOne) that is not at the matching end: with three
     * items and index 2 selected, up is enabled and down is not.
     */
    public void EnableButtons()
    {
      bRightOne.setEnabled(fromList.getSelectedIndex()!=-1);
      bRightAll.setEnabled(fromList.getModel().getSize()>0);
      bLeftOne.setEnabled(toList.getSelectedIndex()!=-1);
      bLeftAll.setEnabled(toList.getModel().getSize()>0);
      
      bMoveUp.setEnabled(bLeftOne.isEnabled() && toList.getSelectedIndex()>0);
      bMoveDown.setEnabled(bLeftOne.isEnabled() && toList.getSelectedIndex()< (toList.getModel().getSize()-1));
      
    }

    private void MoveListAll(JList source,JList target)
    {
      int f;
      DefaultListModel model=new DefaultListModel();

      // An empty target gets a fresh model; otherwise items are appended to the target's existing
      // model.
      if (target.getModel().getSize()>0) model=(DefaultListModel)target.getModel();
      for(f=0;f<source.getModel().getSize();f++)
         model.addElement(source.getModel().getElementAt(f));
      target.setModel(model);
      // The source is emptied by swapping in a new empty model.
      model =new DefaultListModel();
      source.setModel(model);
    }

    /**
     * Appends the selected source items to the end of target in index order. It scans from the
     * highest to the lowest selected index, so a removal never shifts an item still to be seen.
     */
    private void MoveList(JList source,JList target)
    {
      int f,min;

      // The selection bounds limit the scan; unselected gaps between them are skipped by the
      // isSelectedIndex check.
      min=source.getMinSelectionIndex();
      DefaultListModel targetModel=new DefaultListModel();
      DefaultListModel sourceModel=(DefaultListModel)source.getModel();

      if (target.getModel().getSize()>0) targetModel=(DefaultListModel)target.getModel();
      // at stays fixed, so each later-taken item (a lower index) lands before earlier ones:
      // selecting 1 and 3 over a target of size 2 inserts item 3 at 2, then item 1 at 2, giving
      // order 1, 3.
      int at=targetModel.getSize();
      for (f=source.getMaxSelectionIndex();f>=min;f--)
         if (source.isSelectedIndex(f))
         {
           targetModel.insertElementAt(source.getModel().getElementAt(f),at);
           sourceModel.removeElementAt(f);
         }
      // Needed when the target was empty and received the fresh model built above.
      target.setModel(targetModel);
    }

	private void Load()
	{
      // Icon paths come from localized strings and are resolved against this class's resources.
      bMoveUp.setIcon(new ImageIcon(SelectList.class.getResource(Language.getString("images_Up_gif"))));
      bMoveDown.setIcon(new ImageIcon(SelectList.class.getResource(Language.getString("images_Down_gif"))));

      EnableButtons();

      // Focus goes to the left list only if it has items; at construction both models are empty,
      // so toList is asked.
      if (fromList.getModel().getSize()>0) fromList.requestFocus();
      else
      toList.requestFocus();

	}

    public void bRightOne_actionPerformed(ActionEvent e) {
      MoveList(fromList,toList);
      Changed();
      // Once the left list is empty, focus moves to the right list.
      if (fromList.getModel().getSize()==0) toList.requestFocus();
    }

    public void bLeftOne_actionPerformed(ActionEvent e) {
      MoveList(toList,fromList);
      Changed();
    }

    public void bRightAll_actionPerformed(ActionEvent e) {
      MoveListAll(fromList,toList);
      Changed();
    }

    public void bLeftAll_actionPerformed(ActionEvent e) {
      MoveListAll(toList,fromList);
      Changed();
    }

    /**
     * A single click only refreshes buttons; a double click moves the selection right and selects
     * the last item of toList, the last one appended.
     */
    public void fromList_mouseClicked(MouseEvent e) {
     if (e.getClickCount()==1) EnableButtons();
     else if (e.getClickCount()==2)
     {
       bRightOne_actionPerformed(null);
       toList.setSelectedIndex(toList.getModel().getSize()-1);
       EnableButtons();
     }
   }

    public void toList_mouseClicked(MouseEvent e) {
     // A double click sends the selected items back to the left list.
     if (e.getClickCount()==1) EnableButtons();
     else if (e.getClickCount()==2) bLeftOne_actionPerformed(null);
   }

    /**
     * Shares the reorder code; the direction comes from the event's source button, so e must not
     * be null.
     */
    public void bMoveUP_actionPerformed(ActionEvent e) {
     bMoveDown_actionPerformed(e);
   }

    public void bMoveDown_actionPerformed(ActionEvent e) {
     int delta;
     // delta is -1 for the up button and +1 for any other source.
     if (e.getSource()==bMoveUp) delta=-1; else delta=1;
     int cIndex=toList.getSelectedIndex();
     // Swaps the selected item with its neighbour; EnableButtons keeps these buttons disabled with
     // no selection or at the matching end. Moving index 0 down swaps items 0 and 1 and selects 1.
     Object First=toList.getModel().getElementAt(cIndex);
     Object Second=toList.getModel().getElementAt(cIndex+delta);
     ((DefaultListModel)toList.getModel()).setElementAt(Second,cIndex);
     ((DefaultListModel)toList.getModel()).setElementAt(First,cIndex+delta);
     // Selection follows the moved item, so repeated clicks keep moving the same one.
     toList.setSelectedIndex(cIndex+delta);
     toList.requestFocus();
     Changed();
   }

   /**
    * Common follow-up to every move or reorder, keeping buttons and controlToEnable in step with
    * the lists.
    */
   private void Changed()
   {
     EnableButtons();
     if (controlToEnable!=null) controlToEnable.setEnabled(true);

   }

    /**
     * Caret changes reported by an input method also refresh button states.
     */
    public void fromList_caretPositionChanged(InputMethodEvent e) {
     EnableButtons();
   }

    public void toList_caretPositionChanged(InputMethodEvent e) {
    EnableButtons();
   }

}
