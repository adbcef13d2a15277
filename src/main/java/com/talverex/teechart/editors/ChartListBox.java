/*
 * Shows a chart's series as list rows, read live from the chart through ChartListModel, so row i
 * is always the chart's series i. Renderer draws each row as a label whose icon is a strip holding
 * an optional series bitmap, an active check box and a color swatch, with the title as the label
 * text. A click in a fixed column toggles a series' active state. The move, delete and change-type
 * methods edit the chart and then call fillSeries, which redraws the rows and clears the
 * selection. The selection and editing methods go through the chart field, so a chart must be set
 * before they are called.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.drawing.Graphics3DAWT;
import com.talverex.teechart.editors.gallery.ChartGallery;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * List box showing the series of a chart, with optional
 * active check-boxes, colors, icons and titles.
 */
public class ChartListBox extends JList
{
	/**
	 * When true, deleteSeries asks for confirmation before it disposes anything.
	 */
	public boolean askDelete=true;
	
	/**
	 * These four flags decide what Renderer draws; change them through the setters so the rows are
	 * redrawn.
	 */
	protected boolean showSeriesColor=true;
	protected boolean showSeriesIcon=true;
	protected boolean showActiveCheck=true;
	protected boolean showSeriesTitle=true;
  
	/**
	 * Source of every row; ChartListModel reads it on each access and keeps no list of its own.
	 */
	Chart chart;

	public ChartListBox()
	{
    super();
    
    // Rows are 24 pixels high, which leaves room for the 21-pixel-high icon strip that Renderer
    // draws.
    setFixedCellHeight(24);
    setCellRenderer(new Renderer(this));
    
    addMouseListener(new MouseAdapter(){
    	
			public void mouseReleased(MouseEvent event)
			{
	      // Only a release with click count 1 toggles, so the second release of a double click
	      // (count 2) does not flip the state back.
	      if ( event.getClickCount()==1 ) 
	      {
	        int xx = event.getX();
	        
	        // The toggle band is fixed at x 18 to 36 inclusive.
	        if ( xx>=18 && xx<=18+18 )
	        {
	          int i=locationToIndex(event.getPoint());
	          // An empty list has no row under the click.
	          if (i==-1) return;
	          final Series s=chart.getSeries(i);
	          s.setActive(!s.getActive());
	          // The model fires no change event, so updateUI is what makes the list redraw with
	          // the new check state.
	          updateUI();
	          event.consume();
	        }
	      }
			}
    });
	}
  
	public ChartListBox(Chart c)
	{
    this();
    setChart(c);
	}

	/**
	 * With a null chart the list is cleared, so no live model reads from the old chart.
	 */
	public void setChart(Chart c)
	{
    chart=c;
		if (chart == null)
			clear();
		else
			setModel(new ChartListModel(this));
	}

	public boolean getShowActiveCheck()
	{
		return showActiveCheck;
	}

	public boolean getShowSeriesColor()
	{
		return showSeriesColor;
	}

	public boolean getShowSeriesIcon()
	{
		return showSeriesIcon;
	}

	public boolean getShowSeriesTitle()
	{
		return showSeriesTitle;
	}

	public void setShowActiveCheck(boolean value)
	{
		// The list is redrawn only when the flag actually changes, and fillSeries also clears the
		// selection.
		if (value!=showActiveCheck)
		{
			showActiveCheck=value;
			fillSeries();
		}
	}

	public void setShowSeriesColor(boolean value)
	{
		if (value!=showSeriesColor)
		{
			showSeriesColor=value;
			fillSeries();
		}
	}

  public void setShowSeriesIcon(boolean value)
  {
    if (value!=showSeriesIcon)
    {
      showSeriesIcon = value;
      fillSeries();
    }
  }
  
	public void setShowSeriesTitle(boolean value)
	{
    if (value!=showSeriesTitle)
    {
      showSeriesTitle = value;
      fillSeries();
    }
	}

	public void clear()
	{
		setModel(new DefaultListModel());
	}
	
	/**
	 * Needs a selected row, and the chart is taken from the series itself. Moving the series at
	 * index 2 up places it at 1, and row 1 is selected only after fillSeries, because fillSeries
	 * clears the selection.
	 */
	public void moveCurrentUp()
	{
	  final Series s=getSeries();
    final Chart c=(Chart)s.getChart();
    
		int i=c.getSeries().indexOf(s);
    
    // The first series (index 0) stays where it is.
    if (i>0)
    {
      c.moveSeriesTo(s, i-1);
      fillSeries();
      setSelectedIndex(i-1);
    }
	}

	public void moveCurrentDown()
	{
	  final Series s=getSeries();
    final Chart c=(Chart)s.getChart();

		int i=c.getSeries().indexOf(s);
    
    // The last series (index count-1) stays put; otherwise it moves down one and row i+1 is
    // reselected after fillSeries.
    if (i<c.getSeriesCount()-1)
    {
      c.moveSeriesTo(s, i+1);
      fillSeries();
      setSelectedIndex(i+1);		  
    }
	}

	/**
	 * Recreating the UI delegate makes the list read the model's size and rows again, which it
	 * would not do otherwise because ChartListModel fires no events.
	 */
	public void fillSeries()
	{
    updateUI();
    clearSelection();
	}
  
  /**
   * Overrides size and element lookup to read the chart directly, so the inherited storage stays
   * empty and every row mirrors the chart's current series order.
   */
  static final class ChartListModel extends DefaultListModel
  {
    private final ChartListBox listBox;
    
    ChartListModel(ChartListBox box)
    {
      listBox=box;
    }
    
    public int getSize()
    {
      return listBox.chart.getSeriesCount();
    }
    
    public Object getElementAt(int index)
    {
      return listBox.chart.getSeries(index);
    }
  }
  
  /**
   * The first selected series goes through the gallery dialog, and the class it comes back as is
   * then applied to the other selected series with Series.changeType.
   */
  public void changeTypeSeries(Container parent)
  {
    if (anySelected() && chart!=null)
    {
      final ArrayList list=new ArrayList();
      
      // In any mode but single selection, every selected row is collected, top to bottom.
      if ( isMultiSelect() )
      {
        for ( int t=0; t<getModel().getSize(); t++ )
          if ( isSelectedIndex(t) )
            list.add(chart.getSeries(t));
      }
      else
        list.add(getSeries());

      boolean first=true;
      Class sc=null;
      
      for ( int t=0; t<list.size(); t++ )
      {
        Series s=(Series)list.get(t);
        
        if (first)
        {
          // The dialog returns the series to keep, which may be a new object, and its class
          // becomes the target type for the rest.
          s=ChartGallery.changeSeriesDialog(parent, s);
          sc=s.getClass();
          first=false;
        }
        else
        {
          try 
          {
            // If either exception is thrown, the series keeps its old type and the list keeps the
            // original object.
            s=Series.changeType(s, sc);
          } 
          catch (InstantiationException e) {} 
          catch (IllegalAccessException e) {}
        }
        
        list.set(t, s);
      }

      // The series objects may have been replaced, so each result is looked up in the chart again
      // and its row is selected; a result that is not found (-1) is skipped.
      for ( int t=0; t<list.size(); t++ )
      {
        final int i=indexOf(list.get(t));
        if (i!=-1)
          selectSeries(i);
      }
    }
  }
  
  /**
   * Returns the position of o in the chart's series list; callers treat -1 as not found.
   */
  private int indexOf(Object o)
  {
    return chart.getSeries().indexOf(o);
  }
  
  /**
   * In the multi-select modes the row is added to the selection; otherwise it replaces the
   * selection.
   */
  private void selectSeries(int i)
  {
    if (isMultiSelect())
      addSelectionInterval(i, i);
    else
      setSelectedIndex(i);
  }
  
  private boolean isMultiSelect()
  {
    // Both interval modes count as multi-select.
    return getSelectionMode()!=ListSelectionModel.SINGLE_SELECTION;
  }

  private boolean anySelected()
  {
    return !isSelectionEmpty();
  }
  
  private void doDelete()
  {
    if (isMultiSelect())
    {
      // disposing a series shifts the following ones down by one
      int s=0;
      
      // n is fixed before the loop because getSize reads the shrinking series count, while the
      // selection indices still refer to the original rows. With four series and rows 1 and 2
      // selected: t=0 moves s to 1, t=1 disposes series 1, t=2 disposes series 1 again (the old
      // series 2), and t=3 moves s to 2.
      final int n=getModel().getSize();
      
      for (int t=0; t<n; t++)
        if (isSelectedIndex(t))
          chart.getSeries(s).dispose();
        else
          s++;
    }
    else if (getSelectedIndex()!=-1)
      getSeries().dispose();

    // Redraws the list and clears the selection, since the old indices no longer match the rows.
    fillSeries();
  }
  
	/**
	 * Returns true only when something was selected and was disposed, which with askDelete on
	 * needs yesNoDelete to return true.
	 */
	public boolean deleteSeries()
	{
    boolean res=false;
    
    if (anySelected())
    {
      if ( askDelete )
      {
        final String st;
        
        // A single selected row is named by its own title, and more rows by the localized
        // "SelectedSeries" text.
        if ( !isMultiSelect() || ( getSelectedIndices().length==1 ) )
          st=getSeries().titleOrName();
        else
          st=Language.getString("SelectedSeries");
        
        if (Utils.yesNoDelete(st))
        {
          doDelete();
          res=true;
        }
      }
      else
      {
        doDelete();
        res=true;
      }
    }
    
    return res;
	}

	/**
	 * Counts the chart's series rather than the model's rows.
	 */
	public int getCount()
	{
		return chart.getSeriesCount();
	}

  public void setSelectedSeries(Series s)
  {
    // Selects the row holding s and scrolls it into view.
    setSelectedValue(s, true);
  }
  
  /**
   * Series at the selected row; callers must make sure a row is selected.
   */
  public Series getSeries()
  {
    return chart.getSeries(getSelectedIndex());
  }

	public void setItem(int i, String s)
	{
    // The title is shown as the renderer's label text, so the repaint is what makes the new title
    // appear.
    chart.getSeries(i).setTitle(s);
    repaint();
	}
  
  /**
   * Builds each row's icon as an off-screen image whose columns follow the listBox flags.
   */
  private static final class Renderer extends DefaultListCellRenderer
  {
    private final ChartListBox listBox;
    
    private Renderer(ChartListBox box)
    {
      listBox=box;
    }

    public Component getListCellRendererComponent(JList list, 
                                                  Object value, 
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus)
    {
      final JLabel l;
      
      // Without titles a fresh blank JLabel is used, so the row shows no text and no selection
      // colors.
      if ( listBox.showSeriesTitle )
        l=(JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      else
        l=new JLabel();
      
      // The strip width adds 18 for the check box, 18 for the swatch and 22 for the icon, so with
      // all three shown the image is 58 by 21.
      int w=0;
      
      if ( listBox.showActiveCheck ) w+=18;
      if ( listBox.showSeriesColor ) w+=18;
      if ( listBox.showSeriesIcon ) w+=22;

      // createImage returns null while the list is not displayable, and in that case the label
      // gets no icon.
      final Image image=list.createImage(w, 21);

      if ( image != null )
      {
        final Graphics g=image.getGraphics();

        final Series s=(Series)value;
        int start=0;

        if ( listBox.showSeriesIcon )
        {
          final ImageIcon imageIcon=new ImageIcon(s.getBitmapEditor());
          g.drawImage(imageIcon.getImage(), start, 0, list.getBackground(), null);
          // The next column starts at the bitmap's actual width.
          start+=imageIcon.getIconWidth();
        }

        if ( listBox.showActiveCheck )
        {
          final Graphics3DAWT g3=new Graphics3DAWT();
          g3.setGraphics(g);

          g3.getBrush().setColor(list.getBackground());
          g3.getPen().setVisible(false);
          
          // Clears the check box cell with the background brush, with the pen hidden so no outline
          // is drawn, before the box is drawn 2 right and 4 down.
          g3.rectangle(start, 0, start+18, 21);
          com.talverex.teechart.misc.Utils.drawCheckBox(start+2, 4, g3, s.getActive(), true, list.getBackground());
          start+=18;
        }

        if ( listBox.showSeriesColor )
        {
          g.setColor(list.getBackground());
          g.fillRect(start, 0, 18, 21);

          // Draws a 10 by 10 swatch in the series color, inset 4 across and 6 down within its
          // cleared 18 by 21 cell.
          g.setColor(s.getColor());
          g.fillRect(start+4, 6, 10, 10);
          start+=22;
        }

        // Releases the image's Graphics once all the columns are drawn.
        g.dispose();
        
        l.setIcon(new ImageIcon(image));
      }

      return l;
    }
  }
}
