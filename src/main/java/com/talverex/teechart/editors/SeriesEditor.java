/*
 * Builds a Swing panel that lists a chart's series in a ChartListBox, with a column of buttons to
 * add a series from the gallery, delete, retitle, clone, change the type, or move the selected
 * series up or down. Each button handler works through the list box or the chart, then refreshes
 * which buttons are enabled and reports the change to one optional SeriesListener. The list
 * selection adapter calls enableButtons on every selection change, so edit buttons work only while
 * a series is selected. Reorders, retitles and type changes go through resetListener, which
 * reports every old series as removed and every current one as added. The up, down, title and
 * change handlers read the chart field, so setChart has to run before them.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.editors.gallery.ChartGallery;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.EventListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;

/**
 * Series Editor Panel.
 * 
 * Shows a list of chart Series offering
 * buttons to perform operations with those series.
 */
public class SeriesEditor extends JPanel
{
	/**
	 * Callback for series added or removed through this editor; resetListener also uses it to
	 * replay the whole series list.
	 */
	interface SeriesListener extends EventListener
	{
		void seriesAdded(Series series);
		void seriesRemoved(Series series);
	}
	/**
	 * Only one listener is held: addSeriesListener replaces any earlier one, and null means no
	 * notifications are sent.
	 */
	private SeriesListener listener;

  /**
   * If jbInit throws, the stack trace is printed and construction carries on with a partly built
   * panel; no chart is bound until setChart.
   */
  public SeriesEditor()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    // Runs after jbInit, which had cleared bUp's icon, so the arrow icons set here are the ones
    // that stay.
    setUpDownIcons(bUp,bDown);
  }
  
  public SeriesEditor(Chart chart)
  {
  	this();
  	setChart(chart); 
  }
  
  /**
   * Rebinds the list to the chart and selects the first series when there is one, then sets the
   * buttons, which need a current series.
   */
  public void setChart(Chart chart)
  {
  	this.chart=chart;
  	lbSeries.setChart(chart);
  	
    if (lbSeries.getModel().getSize() > 0)
      lbSeries.setSelectedIndex(0);
    enableButtons();
  }
  
  /**
   * The synchronized lock guards only this assignment; a later call replaces the listener instead
   * of adding to it.
   */
  public synchronized void addSeriesListener(SeriesListener l)
  {
  	listener=l;
  }
  
  /**
   * Resolves resourceName against the anonymous action's class inside doPrivileged and expects the
   * URL content to be an ImageProducer; it returns null when the resource is missing or reading it
   * fails.
   */
  public static final ImageIcon loadImage(final String resourceName) 
  { 
    ImageProducer result = (ImageProducer)AccessController.doPrivileged(new PrivilegedAction() 
      { 
        public Object run() 
        { 
          URL url = this.getClass().getResource(resourceName); 
          if (url == null) return null; 
          try { 
            return url.getContent(); 
          } catch(IOException e) { 
            return null; 
          } 
        } 
      }); 
    return result==null ? null : new ImageIcon(Toolkit.getDefaultToolkit().createImage(result));
  }  

  /**
   * Chart last given to setChart; null until then.
   */
  private Chart chart;
  
  /**
   * jPanel1, jPanel2 and jPanel4 are empty spacers placed north, south and west of the list.
   */
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  ChartListBox lbSeries = new ChartListBox();
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton bUp = new JButton();
  JButton bDown = new JButton();
  JButton bTitleSeries = new JButton();
  JButton bDeleteSeries = new JButton();
  JButton bCloneSeries = new JButton();
  JButton bChangeSeries = new JButton();
  JButton bAddSeries = new JButton();
  /**
   * Button column with a null layout, so each button sits at the bounds set in jbInit.
   */
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  Border border1 = BorderFactory.createEmptyBorder();
  JPanel jPanel4 = new JPanel();


  private void jbInit() throws Exception
  {
    setLayout(borderLayout1);
    bCloneSeries.setBounds(new Rectangle(12, 149, 84, 27));
    bCloneSeries.setMnemonic(Language.getString("L").charAt(0));
    bCloneSeries.setText(Language.getString("Clone"));
    bCloneSeries.addActionListener(new SeriesEditor_bCloneSeries_actionAdapter(this));
    bChangeSeries.setBounds(new Rectangle(12, 184, 84, 27));
    bChangeSeries.setMnemonic(Language.getString("C").charAt(0));
    bChangeSeries.setText(Language.getString("Change"));
    bChangeSeries.addActionListener(new SeriesEditor_bChangeSeries_actionAdapter(this));
    bAddSeries.setBounds(new Rectangle(12, 45, 84, 27));
    bAddSeries.setMnemonic(Language.getString("A").charAt(0));
    bAddSeries.setText(Language.getString("Add"));
    bAddSeries.addActionListener(new SeriesEditor_jButton7_actionAdapter(this));
    bUp.addActionListener(new SeriesEditor_jbUp_actionAdapter(this));
    bDown.addActionListener(new SeriesEditor_jbDown_actionAdapter(this));
    bUp.setIcon(null);
    bTitleSeries.addActionListener(new SeriesEditor_bTitleSeries_actionAdapter(this));
    bDeleteSeries.addActionListener(new SeriesEditor_bDeleteSeries_actionAdapter(this));
    lbSeries.setBorder(BorderFactory.createLoweredBevelBorder());
    lbSeries.addListSelectionListener(new SeriesEditor_lbSeries_listSelectionAdapter(this));
    // Both arrows start disabled; enableArrowButtons turns them on once a selection allows a move.
    bUp.setEnabled(false);
    bDown.setBounds(new Rectangle(57, 7, 28, 26));
    bDown.setEnabled(false);
    jPanel3.setLayout(null);
    bDeleteSeries.setBounds(new Rectangle(12, 80, 84, 27));
    bDeleteSeries.setMnemonic(Language.getString("D").charAt(0));
    bDeleteSeries.setText(Language.getString("Delete"));
    bTitleSeries.setBounds(new Rectangle(12, 115, 84, 27));
    bTitleSeries.setMnemonic(Language.getString("T").charAt(0));
    bTitleSeries.setText(Language.getString("Title"));
    bUp.setBounds(new Rectangle(19, 7, 28, 26));
    jPanel1.setLayout(null);
    jPanel2.setLayout(null);
    // Under BorderLayout the east panel keeps its preferred width of 110 and is stretched
    // vertically, so the height of 1 has no effect.
    jPanel3.setPreferredSize(new Dimension(110, 1));
    // The north and south spacers add 12-pixel margins above and below the list.
    jPanel1.setPreferredSize(new Dimension(1, 12));
    jPanel2.setPreferredSize(new Dimension(1, 12));
    jScrollPane1.setBorder(border1);

    jPanel3.add(bCloneSeries);
    jPanel3.add(bChangeSeries);
    jPanel3.add(bAddSeries);
    jPanel3.add(bDeleteSeries);
    jPanel3.add(bTitleSeries);
    jPanel3.add(bUp);
    jPanel3.add(bDown);
    add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(lbSeries);
    add(jPanel3, BorderLayout.EAST);
    add(jPanel2, BorderLayout.SOUTH);
  add(jPanel1, BorderLayout.NORTH);
    add(jPanel4, BorderLayout.WEST);
  }
  
  /**
   * Image paths come from Language keys and are resolved relative to SeriesEditor's class.
   */
  static void setUpDownIcons(JButton up, JButton down)
  {
    up.setIcon  ( new ImageIcon(
          SeriesEditor.class.getResource(Language.getString("images_Up_gif"))));

    down.setIcon( new ImageIcon(
          SeriesEditor.class.getResource(Language.getString("images_Down_gif"))));
  }

  /**
   * Copying into a new ArrayList before the move keeps the old order, even if the chart's list is
   * reordered, so resetListener can report it as removed.
   */
  public void jbUp_actionPerformed(ActionEvent e)
  {
    ArrayList before=new ArrayList(chart.getSeries());
    lbSeries.moveCurrentUp();
    resetListener(before);
  }

  public void jbDown_actionPerformed(ActionEvent e)
  {
    ArrayList before=new ArrayList(chart.getSeries());
    lbSeries.moveCurrentDown();
    resetListener(before);
  }

  private void enableArrowButtons()
  {
    // Up needs an index of 1 or more: no selection (-1) and the first entry (0) both disable it.
    bUp.setEnabled(lbSeries.getSelectedIndex()>0);
    // Down needs a selection with an entry below it. With 3 series, index 2 fails 2 < 2 and
    // disables it.
    bDown.setEnabled(lbSeries.getSelectedIndex()!=-1 && lbSeries.getSelectedIndex()<(lbSeries.getCount()-1));
  }

  private void enableButtons()
  {
    // All four edit buttons follow the same rule: enabled only while a series is selected.
    boolean selected=(lbSeries.getSelectedIndex()!=-1);
    bDeleteSeries.setEnabled(selected);
    bTitleSeries.setEnabled(selected);
    bCloneSeries.setEnabled(selected);
    bChangeSeries.setEnabled(selected);

    enableArrowButtons();
  }

  /**
   * Refills the list from the chart, selects the first entry when there is one and updates the
   * buttons; addFromGallery then moves the selection to the new series.
   */
  private void addSeries()
  {
    lbSeries.fillSeries();

    if (lbSeries.getCount()>0)
      lbSeries.setSelectedIndex(0);

    enableButtons();
  }
  
  private void addToContainer(Series series)
  {
  }
  
  private Series addFromGallery()
  {
    // The gallery is owned by the parent only when that parent is a Dialog; otherwise no owner is
    // passed.
    Series series=ChartGallery.createNew( (getParent() instanceof Dialog)?(Dialog) getParent():null, chart);

    // A null result from the gallery skips every step below and is returned as is.
    if (series!=null)
    {
    	addToContainer(series);
    	
    	// The series is bound to the chart before addSeries refills the list and setSelectedSeries
    	// picks it out.
    	series.setChart(chart);
    	
    	addSeries();
    	lbSeries.setSelectedSeries(series);
    	
    	// The listener hears of the new series only after the list shows it selected.
    	if (listener!=null)
    		listener.seriesAdded(series);
    }

    return series;
  }

  /**
   * Handler for the Add button; the series returned by addFromGallery is not used here.
   */
  public void jButton7_actionPerformed(ActionEvent e)  //Add
  {
    addFromGallery();
  }

  /**
   * Opens a prompt filled with the series' toString text; cancelling changes nothing. The button
   * is enabled only with a selection, so getSeries has a series to return.
   */
  public void bTitleSeries_actionPerformed(ActionEvent e)
  {
    Series s=lbSeries.getSeries();

    TextInputString ts=new TextInputString( s.toString());

    if (TextInput.query(Language.getString("ChangeSeriesTitle"),
                        Language.getString("NewSeriesTitle"),
                        ts))
    {
      s.setTitle(ts.text);
      lbSeries.repaint();
      // The order is unchanged here, so the snapshot and the chart hold the same series, and each
      // one is reported as removed and then added again.
      resetListener(new ArrayList(chart.getSeries()));
    }
  }

  public void bDeleteSeries_actionPerformed(ActionEvent e)
  {
    // The series is read before deletion so it can still be reported; if deleteSeries returns
    // false, the listener is not called and the buttons are not updated.
    Series s=lbSeries.getSeries();

    if (lbSeries.deleteSeries())
    {
    	if (listener!=null)
    		listener.seriesRemoved(s);
    	
    	enableButtons();
    }

  }

  /**
   * Runs on every selection change in the list.
   */
  public void lbSeries_valueChanged(ListSelectionEvent e)
  {
    enableButtons();
  }

  /**
   * The copy goes into the original series' own chart (s.getChart(), not the chart field). The
   * list is refilled and the copy selected, and only the copy is reported as added.
   */
  public void bCloneSeries_actionPerformed(ActionEvent e)
  {
    Series s=lbSeries.getSeries();

    Series newS=s.cloneSeries();
    s.getChart().addSeries(newS);

    lbSeries.fillSeries();
    lbSeries.setSelectedSeries(newS);

    if (listener!=null)
      listener.seriesAdded(newS);
  }

  public void bChangeSeries_actionPerformed(ActionEvent e)
  {
    ArrayList before=new ArrayList(chart.getSeries());
    // The parent is passed to the list box as the owner for its type-change dialog.
    lbSeries.changeTypeSeries( getParent());
    // The snapshot taken first holds the series as they were, so the listener drops those and
    // takes whatever the chart holds afterwards.
    resetListener(before);
  }

  /**
   * Tells the listener that the series in before left and that the chart's series came, so that it
   * holds them again in chart order, with their new types and titles.
   */
  private void resetListener(ArrayList before)
  {
    if (listener!=null)
    {
      // Example: before is [A, B] and the chart now holds [B, A]; the listener gets removed A,
      // removed B, then added B, added A.
      for (int t=0; t<before.size(); t++)
        listener.seriesRemoved((Series)before.get(t));
      for (int t=0; t<chart.getSeriesCount(); t++)
        listener.seriesAdded(chart.getSeries(t));
    }
  }
}
